/*
 * Loads notifications page by page from UserRepository and exposes them along with one-shot UI
 * events. lastNotificationId is the paging cursor: refresh empties it, and loadNotifications sends
 * it and then moves it to the last item of each non-empty page. An empty cursor marks the first
 * page, which replaces the list, while later pages are appended. Empty pages, failures and taps
 * become a message, a no-more-data event or navigation events.
 */
package app.android.qluework.polisi110.notification;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.local.db.model.notification.Notification;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class NotificationViewModel extends AndroidViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * refresh and the fragment's observers set this to true; showMessage is the only place that
     * clears it.
     */
    public final ObservableBoolean isLoading = new ObservableBoolean(true);
    public final ObservableField<String> emptyMessage = new ObservableField<>("");

    private MutableLiveData<List<Notification>> notifications = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> noMoreDataEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Integer> itemClickEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Notification> reportDetailEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Notification> otherDetailEvent = new SingleLiveEvent<>();
    final UserRepository repository;
    protected String lastNotificationId = "";

    public NotificationViewModel(final UserRepository repository, Application application) {
        super(application);
        this.repository = repository;
    }

    public void loadNotifications() {
        repository.getNotification(lastNotificationId)
                .subscribe(notificationsApiResponse -> {
                    loadingState.setValue(false);
                    // handleNotifications runs before the cursor moves, so on the first page it
                    // still sees an empty cursor and replaces the list instead of appending to the
                    // old one.
                    handleNotifications(notificationsApiResponse.getData());
                    List<Notification> page = notificationsApiResponse.getData();
                    // Example: a first page of 20 items sets the cursor to the 20th item's id,
                    // which the next load sends.
                    if (page.size() != 0) {
                        lastNotificationId = page.get(page.size() - 1).getId();
                    }
                }, throwable -> {
                    loadingState.setValue(false);
                    // Only a failing first page shows a message; a failed later page is dropped
                    // and the loaded list stays.
                    if (TextUtils.isEmpty(lastNotificationId)) {
                        ApiResponse<Object> apiResponse = new ApiResponse<>();
                        apiResponse.setError(throwable);
                        handleError(apiResponse);
                    }
                }, () -> {
                }, disposable -> disposables.add(disposable));
    }

    public SingleLiveEvent<Integer> getItemClickEvent() {
        return itemClickEvent;
    }

    public LiveData<List<Notification>> getNotifications() {
        return notifications;
    }

    public SingleLiveEvent<Void> getNoMoreDataEvent() {
        return noMoreDataEvent;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public SingleLiveEvent<Void> getRefreshEvent() {
        return refreshEvent;
    }

    public void refresh() {
        lastNotificationId = "";
        // loadingState true locks swipe-to-refresh in the fragment, and refreshEvent makes it show
        // placeholders before the request starts.
        loadingState.setValue(true);
        isLoading.set(true);
        refreshEvent.call();
        loadNotifications();
    }

    public SingleLiveEvent<Notification> getOtherDetailEvent() {
        return otherDetailEvent;
    }

    public SingleLiveEvent<Notification> getReportDetailEvent() {
        return reportDetailEvent;
    }

    protected void showMessage(String s) {
        isLoading.set(false);
        emptyMessage.set(s);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    private void handleNotifications(List<Notification> list) {
        if (list.size() != 0) {
            if (TextUtils.isEmpty(lastNotificationId)) {
                notifications.setValue(list);
            } else {
                List<Notification> all = this.notifications.getValue();
                // Appends to the list object the LiveData already holds, then sets it again so
                // observers get the full list with old items first.
                all.addAll(list);
                notifications.setValue(all);
            }
        } else {
            if (TextUtils.isEmpty(lastNotificationId)) {
                showMessage("no_data");
            }else {
                // An empty page after a non-empty cursor means the data has ended; the fragment
                // then drops the load-more layout from the last row.
                noMoreDataEvent.call();
            }
        }
    }

    protected void handleError(ApiResponse apiResponse) {
        // Only the first display entry is compared: the no-internet or timeout string gives
        // "no_inet", and anything else gives "no_data".
        String error = ErrorHandler.getErrorDisplayInfo(apiResponse.getError()).get(0).toString();
        if (error.equals(getApplication().getString(R.string.no_inet)) || error.equals(getApplication().getString(R.string.timeout_inet))) {
            showMessage("no_inet");
        }else {
            showMessage("no_data");
        }
    }

    public void onNotificationClick(int newPos) {

        List<Notification> allNotification = this.notifications.getValue();
        // The seen flag is set on the stored object itself, so the adapter's list sees it too;
        // itemClickEvent then makes the fragment redraw that row.
        allNotification.get(newPos).setSeen(true);
        itemClickEvent.setValue(newPos);

        // A click action of "report_detail" opens the report detail; any other action goes to the
        // comment screen through otherDetailEvent.
        if (allNotification.get(newPos).getNotificationTypeEntity().getClickAction().equals("report_detail")) {
            ((SingleLiveEvent) reportDetailEvent).setValue(allNotification.get(newPos));
        } else {
            ((SingleLiveEvent) otherDetailEvent).setValue(allNotification.get(newPos));
        }

    }
}
