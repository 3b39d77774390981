package app.android.qluework.polisi110.chat.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.chat.model.IssueViewModel;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;

import java.util.List;

/**
 * Paged report list. lastId is the paging cursor: empty means the first page, otherwise it holds
 * the id of the last loaded report.
 */
public class ReportListViewModel extends IssueViewModel {

    public final MutableLiveData<Boolean> chatNotifEnabled = new MutableLiveData<>();
    // ChatActivityBinding's name for the list visibility of IssueViewModel.
    public final ObservableBoolean flagState = loading;

    public ReportListViewModel(IssueRepository issueRepository, Application application) {
        super(application);
        this.issueRepository = issueRepository;
    }

    /**
     * With an empty lastId the batch replaces the list. Otherwise it is appended to the current
     * list.
     */
    private void handleReports(List<Issue> reports) {
        //Received full batch - set as original list
        if (reports.size() != 0) {
            if (TextUtils.isEmpty(lastId)) {
                issues.setValue(reports);
            } else {
                List<Issue> tempList = issues.getValue();
                tempList.addAll(reports);
                issues.setValue(tempList);
            }
            //Received empty batch - set "empty" state if it's first list load
        } else {
            // An empty first page shows "no_data". An empty later page fires retryEvent to mark
            // the end of the list.
            if (TextUtils.isEmpty(lastId)) {
                showErrorState("no_data");
                //Received empty batch - raise "end of list" event otherwise
            } else retryEvent.call();
        }
    }

    private String buildStatusParam() {
        // Exactly one status filter is sent as is. None or several fall back to humanType.
        return statusFilters.size() < 2 && statusFilters.size() > 0 ? statusFilters.get(0): AppConstants.humanType;
    }

    private String buildCategoryParam() {
        StringBuilder param = new StringBuilder();
        String delimiter = "";
        // Types follow the same rule: a single type is sent alone, otherwise allType. With one
        // entry the loop never adds a comma.
        if (typeFilters.size() < 2 && typeFilters.size() > 0) {
            for (String type : typeFilters) {
                param.append(delimiter).append(type);
                delimiter = ",";
            }
        } else {
            param.append(AppConstants.allType);
        }
        return param.toString();
    }

    /**
     * The argument is stored as searchQuery and a full reload starts. The fragment passes the sort
     * direction here.
     */
    public void setSearchQuery(String direction) {
        searchQuery = direction;
        refresh();
    }

    public void setRequestLocation(String direction) {
        searchQuery = direction;
    }

    public void loadChatNotif() { chatNotifEnabled.postValue(Preferences.getChatNotif()); }

    public void loadReports() {
        issueRepository.getReportList(lastId, buildStatusParam(), buildCategoryParam(), searchQuery)
                .subscribe(response -> {
                            List<Issue> reports = response.getData();
                            handleReports(reports);
                            // The cursor moves to the id of the last item only after the batch has
                            // been merged.
                            if (reports.size() != 0) {
                                lastId = reports.get(reports.size() - 1).getId();
                            }
                        },
                        error -> {
                            // Errors are shown only for the first page. Failures while paging
                            // further are dropped.
                            if (TextUtils.isEmpty(lastId)) {
                                ApiResponse<List<Issue>> errorResponse = new ApiResponse<>();
                                errorResponse.setError(error);
                                handleError(errorResponse);
                            }
                        },
                        () -> {},
                        disposable -> disposables.add(disposable));
    }

    /**
     * Clearing lastId first makes the following load a first-page load that replaces the list.
     */
    public void refresh() {
        lastId = "";
        loadingState.setValue(true);
        loading.set(true);
        refreshEvent.call();
        loadReports();
    }

    public void setFilters(List<String> statusFilters, List<String> typeFilters) {
        this.statusFilters = statusFilters;
        this.typeFilters = typeFilters;
        refresh();
    }
}
