/*
 * Holds the contact list state and loads it page by page from UserRepository with RxJava. It
 * publishes the working list through users, and empty-state text through message and the
 * observable fields. refresh starts over at page 1, search sets the keyword and then refreshes,
 * and loadMore fetches the next page; all three go through loadContacts. Besides real users, the
 * list carries marker rows: a "-99" row placed first on a non-empty page 1, and a "-1" row
 * appended while a later page loads and removed when it finishes.
 */
package app.android.qluework.polisi110.contact.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ContactChatViewModel extends AndroidViewModel {

    private final UserRepository userRepository;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public final androidx.databinding.ObservableBoolean isLoading = new androidx.databinding.ObservableBoolean(false);
    public final androidx.databinding.ObservableBoolean showNoData = new androidx.databinding.ObservableBoolean(false);
    public final androidx.databinding.ObservableField<String> emptyMessage = new androidx.databinding.ObservableField<>("");
    private final MutableLiveData<List<User>> users = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final SingleLiveEvent<Void> resetEvent = new SingleLiveEvent<>();

    private final List<User> contacts = new ArrayList<>();

    /**
     * The next page to request. It starts at 1 on refresh and advances only after a success, so a
     * failed page is requested again on the next loadMore.
     */
    private int page;
    private String keyword = "";
    /**
     * The position the "-1" row will take, which is the list size just before loadMore appends it.
     * For example, 21 rows gives index 21, and that page's users land at 22 onward.
     */
    private int loadingIndex = 0;

    public ContactChatViewModel(Application application, UserRepository userRepository) {
        super(application);
        this.userRepository = userRepository;
    }

    private void showEmptyPlaceholder() {
        // On page 1 the list has just been cleared by refresh, so the "-99" row lands at index 0.
        if (contacts.isEmpty()) {
            User placeholder = new User();
            placeholder.setId("-99");
            contacts.add(placeholder);
            users.postValue(contacts);
        }
    }

    private void loadContacts() {

        loadingIndex = contacts.size();

        if (Preferences.haveLogedIn()) {
            // Requests only when logged in, using the profile division's company id. The stream
            // emits users one by one, drops repeated ids and first-time users, and sorts the rest
            // by User's natural order before delivering on the main thread.
            disposables.add(userRepository.getContactChat(Preferences.getProfile().getDivision().getCompanyId(), page, keyword)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(ApiResponse::getData)
                    .flattenAsObservable(ContactListMapper.instance)
                    .distinct(User::getId)
                    .filter(user -> !user.isFirst_timer())
                    .toSortedList()
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(result -> {
                        isLoading.set(false);

                        // An empty first page shows the empty state instead of the "-99" row. An
                        // empty later page just adds nothing.
                        if (result.isEmpty() && page == 1) {

                            showEmptyState("no_data");

                        } else {
                            if (page == 1) {
                                showEmptyPlaceholder();
                                contacts.addAll(result);
                                users.postValue(contacts);
                            } else {
                                contacts.addAll(result);
                                users.postValue(contacts);
                            }
                        }
                        // Runs after the new users are appended, so loadingIndex still points at
                        // the "-1" row. On page 1, index 0 holds "-99" and nothing is removed.
                        removeLoadingItem();
                        page++;
                    }, error -> {
                        isLoading.set(false);
                        removeLoadingItem();
                        users.postValue(contacts);

                        // Errors on later pages keep the rows already shown and set no message.
                        if (page == 1) {
                            ApiResponse response = new ApiResponse();
                            response.setError(error);
                            handleError(response);
                        }
                    }));
        }
    }


    private void removeLoadingItem() {

        // The size check avoids indexing an empty list, as happens after an empty first page.
        if (contacts.size() != 0 && contacts.get(loadingIndex).getId().equals("-1")) {
            contacts.remove(loadingIndex);
        }
    }

    public void search(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    protected void showEmptyState(String error) {
        if (!TextUtils.isEmpty(keyword)) {
            message.setValue(keyword);
        } else {
            message.setValue(error);
        }
        showNoData.set(true);
        emptyMessage.set(error);
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public MutableLiveData<List<User>> getUsers() {
        return users;
    }

    public SingleLiveEvent<Void> getResetEvent() {
        return resetEvent;
    }

    public String getKeyword() {
        return keyword;
    }

    public void loadMore() {

        if (!contacts.isEmpty()) {

            boolean isLastDataLoading = contacts.get(contacts.size() - 1).getId().equals("-1");
            boolean haveNoData = contacts.get(contacts.size() - 1).getId().equals("-99");

            // Skipped while a page is already loading (the last row is "-1") or when the last row
            // is the "-99" marker.
            if (!isLastDataLoading && !haveNoData) {

                // The request starts before the "-1" row is appended, so loadingIndex records
                // where that row is about to go.
                loadContacts();

                if (!contacts.isEmpty()) {
                    User loadingItem = new User();
                    loadingItem.setId("-1");
                    contacts.add(loadingItem);
                    users.postValue(contacts);
                }

            }
        }
    }

    public void refresh() {

        // Disposes any in-flight request so its results cannot be appended to the list cleared
        // below.
        disposables.clear();
        page = 1;

        contacts.clear();
        users.postValue(contacts);

        isLoading.set(true);
        showNoData.set(false);
        resetEvent.call();

        loadContacts();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    protected void handleError(ApiResponse responses) {
        // Uses the first display entry: the no-internet and timeout texts map to "no_inet", and
        // anything else maps to "no_data".
        String error = ErrorHandler.getErrorDisplayInfo(responses.getError()).get(0).toString();
        if (error.equals(getApplication().getString(R.string.no_inet)) || error.equals(getApplication().getString(R.string.timeout_inet))) {
            showEmptyState("no_inet");
        } else {
            showEmptyState("no_data");
        }
    }

}
