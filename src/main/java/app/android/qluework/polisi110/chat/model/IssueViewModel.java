package app.android.qluework.polisi110.chat.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.o;
import androidx.databinding.p;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.u;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds issues, loading state, error text and search or filter choices for an issue screen;
 * filters and query are only stored here.
 */
public class IssueViewModel extends androidx.lifecycle.a_2 {


    protected u<Boolean> loadingState;
    protected u<List<Issue>> issues;
    protected u<String> customErrorText;
    public final p<String> searchText = new p<>("");

    protected IssueRepository issueRepository;
    protected e.a.b.a_2 disposables = new e.a.b.a_2();

    protected List<String> typeFilters = new ArrayList<>();
    protected List<String> statusFilters = new ArrayList<>();

    protected String searchQuery;

    /**
     * Keeps the caller's list by reference, so later edits to that list change the filters.
     */
    public void setStatusFilters(List<String> statusFilters) {
        this.statusFilters = statusFilters;
    }

    /**
     * Same by-reference rule as the status filters.
     */
    public void setTypeFilters(List<String> typeFilters) {
        this.typeFilters = typeFilters;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    protected u<String> errorText;
    public final o loading = new o(true);

    protected SingleLiveEvent<Void> retryEvent;
    protected SingleLiveEvent<Void> refreshEvent;

    protected String pendingQuery = "";


    public IssueViewModel(Application application) {
        super(application);
        loadingState = new u<>();
        issues = new u<>();
        customErrorText = new u<>();
        errorText = new u<>();
        retryEvent = new SingleLiveEvent<>();
        refreshEvent = new SingleLiveEvent<>();
    }



    public LiveData<String> getErrorText() {
        return errorText;
    }

    public SingleLiveEvent<Void> getRefreshEvent() {
        return refreshEvent;
    }

    @Override
    protected void b() {
        super.b();
        disposables.a();
    }

    public u<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<List<Issue>> getIssues() {
        return issues;
    }

    public SingleLiveEvent<Void> getRetryEvent() {
        return retryEvent;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public List<String> getStatusFilters() {
        return statusFilters;
    }

    public List<String> getTypeFilters() {
        return typeFilters;
    }

    /**
     * Only the first display entry of the error is used, so the list must hold at least one. Exact
     * matches with the no-internet or timeout strings map to "no_inet"; every other error maps to
     * "no_data".
     */
    protected void handleError(ApiResponse response) {
        String errorText = ErrorHandler.getErrorDisplayInfo(response.getError()).get(0).toString();
        if (errorText.equals(c().getString(R.string.no_inet)) ||
                errorText.equals(c().getString(R.string.timeout_inet))) {
            showErrorState("no_inet");
        } else {
            showErrorState("no_data");
        }
    }

    /**
     * A non-empty custom error text replaces the type as error text, but searchText always
     * receives the type key.
     */
    protected void showErrorState(String type) {
        if(!TextUtils.isEmpty(customErrorText.a())){
            errorText.b(customErrorText.a());
        }else {
            errorText.b(type);
        }
        loading.a(false);
        searchText.a(type);
    }
}
