/*
 * Loads the task list page by page from IssueRepository and puts each page into the inherited
 * issues list. Each request carries the cursor lastId, the source and status built from the filter
 * lists, a query kept in customErrorText and a keyword kept in searchQuery. refresh empties the
 * cursor while loadMore keeps it, so a first page replaces the list and later pages extend it. The
 * cursor moves after each non-empty page, and a failed request reaches handleError only when it
 * was for the first page.
 */
package app.android.qluework.polisi110.chat.task;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.android.qluework.polisi110.chat.model.IssueViewModel;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;

import java.util.List;

public class TaskListViewModel extends IssueViewModel {

  public final ObservableBoolean isLoading = new ObservableBoolean(false);
  // MainListBinding's names for the status text and the list visibility of IssueViewModel.
  public final ObservableField<String> status = searchText;
  public final ObservableBoolean hasItems = loading;

  /**
   * The query is stored in the inherited customErrorText and sent with every fetch, so it takes
   * effect at the next refresh or loadMore.
   */
  public void setQuery(String query) {
    customErrorText.setValue(query);
  }

  /**
   * Replaces the keyword and restarts from the first page.
   */
  public void search(String keyword) {
    this.searchQuery = keyword;
    refresh();
  }

  public void clearQuery() {
    customErrorText.setValue("");
    refresh();
  }

  public String getQuery() {
    return customErrorText.getValue();
  }

  /**
   * Keeps lastId, so the request asks for the page after the last issue already shown.
   */
  public void loadMore() {
    fetchTasks(customErrorText.getValue());
  }

  /**
   * Emptying lastId first makes the fetch ask for the first page and makes applyTasks or
   * applyResults replace the list instead of appending to it.
   */
  public void refresh() {
    lastId = "";
    loadingState.setValue(true);
    loading.set(true);
    refreshEvent.call();
    fetchTasks(customErrorText.getValue());
  }

  /**
   * The argument only chooses how results are applied: an empty value means a plain listing, where
   * an empty first page shows "no_data", and anything else means a search, where it shows
   * "not_found". The subscription is added to the inherited disposables.
   */
  @SuppressLint("CheckResult")
  public void fetchTasks(String querup) {

    issueRepository.getTaskList(lastId, getSource(), getStatus(), customErrorText.getValue(), searchQuery)
        .subscribe(
        (body) -> {
          // Applying runs before the cursor moves, so for a first page lastId is still empty and
          // the list is replaced.
          if (TextUtils.isEmpty(querup)) applyTasks(body.getData());
          else applyResults(body.getData());
          // When the page is not empty, moves the cursor to the id of its last issue, so the next
          // loadMore continues after it.
          if (body.getData().size() != 0)
            lastId = body.getData().get(body.getData().size() - 1).getId();
        }, error -> {
          // A failed first page goes to handleError wrapped in an ApiResponse; a failure while
          // loading later pages leaves the list as it is.
          if (TextUtils.isEmpty(lastId)) {
            ApiResponse response = new ApiResponse<>();
            response.setError(error);
            handleError(response);
          }
        }, (
        ) -> {
        }, (s) -> disposables.add(s));
  }

  /**
   * With lastId empty a non-empty page becomes the list; otherwise it is appended to the current
   * list, which is set again so observers see the change. An empty page shows "no_data" if it is
   * the first one and fires retryEvent if it follows earlier pages.
   */
  private void applyTasks(List<Issue> data) {
    if (data.size() != 0) {
      if (TextUtils.isEmpty(lastId))
        issues.setValue(data);
      else {
        List<Issue> items = issues.getValue();
        items.addAll(data);
        issues.setValue(items);
      }
    } else {
      if (TextUtils.isEmpty(lastId)) {
        showErrorState("no_data");
      } else {
        retryEvent.call();
      }
    }
  }

  /**
   * Same handling as applyTasks, except that an empty first page shows "not_found".
   */
  private void applyResults(List<Issue> data) {
    if (data.size() != 0) {
      if (TextUtils.isEmpty(lastId))
        issues.setValue(data);
      else {
        List<Issue> items = issues.getValue();
        items.addAll(data);
        issues.setValue(items);
      }
    } else {
      if (TextUtils.isEmpty(lastId)) {
        showErrorState("not_found");
      } else {
        retryEvent.call();
      }
    }
  }

  /**
   * Both lists must be non-null, since getSource and getStatus read their sizes.
   */
  public void setFilter(List<String> statusFilter, List<String> typeFilter) {
    this.statusFilters = statusFilter;
    this.typeFilters = typeFilter;
    refresh();
  }

  /* This function use for specified source of Filter */
  private String getSource() {
    // Exactly one status filter is sent as the source; an empty list or two or more fall back to
    // AppConstants.humanType. For example ["a"] gives "a", while ["a", "b"] gives humanType.
    String type = AppConstants.humanType;
    if (statusFilters.size() < 2 && statusFilters.size() > 0) {
      type = statusFilters.get(0);
    }
    return type;
  }

  /* This method use for specified status of filter*/
  private String getStatus() {
    StringBuilder builder = new StringBuilder();
    // The loop runs only when there is exactly one type filter, so the result is that single value
    // with no separator; an empty list or two or more send AppConstants.allType.
    if (typeFilters.size() < 2 && typeFilters.size() > 0) {
      String sep = "";
      for (String s : typeFilters) {
        builder.append(sep);
        builder.append(s);
        sep = ",";
      }
    } else {
      builder.append(AppConstants.allType);
    }
    return builder.toString();
  }

  /**
   * Sets the inherited issueRepository that fetchTasks calls.
   */
  public TaskListViewModel(IssueRepository issueRepository, Application application) {
    super(application);
    this.issueRepository = issueRepository;
  }
}
