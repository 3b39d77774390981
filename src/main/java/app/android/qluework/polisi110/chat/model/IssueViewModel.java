/*
 * Holds screen state for a list of issues: LiveData for the loading state, the issue list and
 * error text, one-shot retry and refresh events, and the type and status filters and search query
 * that a caller sets. A failed response goes through handleError, which reduces the error to one
 * of two codes and passes it to showErrorState to publish. RxJava subscriptions collected in
 * disposables are released when the ViewModel is cleared.
 */
package app.android.qluework.polisi110.chat.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;

import java.util.ArrayList;
import java.util.List;

public class IssueViewModel extends androidx.lifecycle.AndroidViewModel {


    protected MutableLiveData<Boolean> loadingState;
    protected MutableLiveData<List<Issue>> issues;
    protected MutableLiveData<String> customErrorText;
    public final ObservableField<String> searchText = new ObservableField<>("");

    protected IssueRepository issueRepository;
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Both filter lists start empty rather than null, so the getters return a usable list before
     * any setter runs.
     */
    protected List<String> typeFilters = new ArrayList<>();
    protected List<String> statusFilters = new ArrayList<>();

    protected String searchQuery;

    /**
     * Stores the caller's list itself, not a copy, so later edits by the caller change the filters
     * held here.
     */
    public void setStatusFilters(List<String> statusFilters) {
        this.statusFilters = statusFilters;
    }

    public void setTypeFilters(List<String> typeFilters) {
        this.typeFilters = typeFilters;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    protected MutableLiveData<String> errorText;
    /**
     * Starts true, so bound views show loading until the flag is set false, as showErrorState
     * does.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);

    protected SingleLiveEvent<Void> retryEvent;
    protected SingleLiveEvent<Void> refreshEvent;

    protected String lastId = "";


    public IssueViewModel(Application application) {
        super(application);
        loadingState = new MutableLiveData<>();
        issues = new MutableLiveData<>();
        customErrorText = new MutableLiveData<>();
        errorText = new MutableLiveData<>();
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
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every pending subscription, so none of them delivers results into a
        // cleared ViewModel.
        disposables.clear();
    }

    public MutableLiveData<Boolean> getLoadingState() {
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

    protected void handleError(ApiResponse response) {
        // Only the first display entry is used. Its text is compared with two localized strings,
        // so a timeout message maps to "no_inet" and any text that matches neither maps to
        // "no_data"; the list must hold at least one entry.
        String errorText = ErrorHandler.getErrorDisplayInfo(response.getError()).get(0).toString();
        if (errorText.equals(getApplication().getString(R.string.no_inet)) ||
                errorText.equals(getApplication().getString(R.string.timeout_inet))) {
            showErrorState("no_inet");
        } else {
            showErrorState("no_data");
        }
    }

    protected void showErrorState(String type) {
        // A non-empty custom error text takes priority over the type code; otherwise the code
        // itself, for example "no_inet", becomes the error text, and the same code is also written
        // into searchText.
        if(!TextUtils.isEmpty(customErrorText.getValue())){
            errorText.setValue(customErrorText.getValue());
        }else {
            errorText.setValue(type);
        }
        loading.set(false);
        searchText.set(type);
    }
}
