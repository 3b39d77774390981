/*
 * Backs a contact picker that pages through the company's contacts, lets the user select up to 19
 * of them, and then either hands the selection on for a new group or adds and removes members of
 * an existing chat room. Pages arrive from repository.getContactChat through loadContacts and are
 * appended to displayedContacts, which the view sees through contactList. selectedUsers holds the
 * current picks, and preselectedUsers holds the starting set from initialize; comparing the two
 * decides whether submit is enabled. Callers should run initialize and setRequestCode before
 * submit is pressed. refresh and search restart at page 1, and loadNextPage appends the next page.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.model.SnackbarData;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.chat.AddRemoveMember;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddGroupViewModel extends AndroidViewModel {

    private final UserRepository repository;
    /**
     * Holds every subscription so onCleared can dispose them together, including an in-flight
     * contacts page.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The contacts page in flight; refresh and search drop it, so an old answer never lands as page 1.
     */
    private io.reactivex.disposables.Disposable contactsRequest;

    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableBoolean isSaving = new ObservableBoolean(false);
    public final ObservableBoolean isListVisible = new ObservableBoolean(false);
    private final MutableLiveData<List<User>> contactList = new MutableLiveData<>();
    private final MutableLiveData<String> selectedCountText = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    private final MutableLiveData<List<User>> selectedUsersLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> changedPosition = new MutableLiveData<>();
    private final MutableLiveData<String> keyword = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<User>> createGroupUsers = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<User>> addMemberUsers = new MutableLiveData<>();
    private final MutableLiveData<SnackbarData> snackbarWithImage = new MutableLiveData<>();
    private final MutableLiveData<SnackbarData> snackbarMessage = new MutableLiveData<>();
    private final SingleLiveEvent<Void> showNameDialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> showEmptyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> showContentEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> enableSubmitEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> disableSubmitEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> memberAddedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> clearListEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> maxSelectionEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> errorEvent = new SingleLiveEvent<>();
    /**
     * Backing list of contactList. It is published with setValue on the same instance, and while a
     * page loads it may end with the placeholder user whose id is "-1".
     */
    private final ArrayList<User> displayedContacts = new ArrayList<>();
    /**
     * Members present when the screen opened. It is the baseline that isSameSelection compares
     * selectedUsers against.
     */
    private final ArrayList<User> preselectedUsers = new ArrayList<>();
    private final ArrayList<User> selectedUsers = new ArrayList<>();
    private QiscusChatRoom chatRoom = null;
    /**
     * Stays -1 until setRequestCode runs. The value 2 switches submit from handing off a new group
     * to editing chatRoom's members.
     */
    private int activeRequestCode = -1;
    /**
     * Index where the next page starts, which is also where loadNextPage puts the placeholder.
     */
    private int previousSize;
    /**
     * Last submit state that was announced, so enable and disable events fire only when the state
     * changes.
     */
    private boolean submitEnabled = false;
    private Files groupPhoto = null;
    private String groupName = null;
    /**
     * Next 1-based page to fetch. Only a successful load advances it.
     */
    private int page = 1;

    public AddGroupViewModel(Application application, UserRepository repository) {
        super(application);
        this.repository = repository;
    }

    /**
     * Sets selected on any contact whose name equals a selected user's name, so a pick stays
     * ticked even when its instance differs. It only ever sets the flag and never clears it.
     */
    private ObservableTransformer<User, User> markSelectedTransformer() {
        return users -> users.map(user -> {
            for (User selectedUser : selectedUsers) {
                if (user.getName().equals(selectedUser.getName())) {
                    user.setSelected(true);
                }
            }
            return user;
        });
    }

    /**
     * previousSize is recorded before the request, so loadNextPage can add the placeholder right
     * after this call at index previousSize. On error the placeholder is removed, the empty state
     * is refreshed and the error is shown. The page
     * is then deduplicated by id, first timers are dropped and the rest is sorted by User's
     * natural order.
     */
    private void loadContacts() {
        previousSize = displayedContacts.size();
        // The disposable is stored in contactsRequest so refresh and search can drop it, and also
        // in disposables so onCleared drops it.
        disposables.add(contactsRequest = repository.getContactChat(Preferences.getProfile()
                .getDivision()
                .getCompanyId(), page, keyword.getValue())
                .subscribeOn(Schedulers.io())
                .map(ApiResponse::getData)
                // emit the page's contacts one by one
                .flattenAsObservable(list -> list)
                .map(user -> {
                    // Marks contacts that equal an entry of selectedUsers by User's own equality.
                    // The transformer below adds a second match by name.
                    if (selectedUsers.contains(user)) {
                        user.setSelected(true);
                    }
                    return user;
                })
                .distinct(User::getId)
                .filter(user -> !user.isFirst_timer())
                .compose(markSelectedTransformer())
                .toSortedList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onContactsLoaded, this::onContactsLoadError)
        );
    }

    /**
     * page is not advanced here, so the next loadNextPage asks for the same page again.
     */
    private void onContactsLoadError(Throwable throwable) {
        isLoading.set(false);
        removeLoadMoreItem();
        contactList.setValue(displayedContacts);
        updateEmptyState();
        showError(throwable);
    }

    /**
     * When the list has rows, isListVisible is set to true. Nothing here sets it back to false.
     */
    private void updateEmptyState() {
        if (displayedContacts.size() == 0) {
            showEmptyEvent.call();
        } else {
            isListVisible.set(true);
            showContentEvent.call();
        }
    }

    /**
     * Returns false as soon as the longer list holds an id missing from the other. On a tie the
     * preselected list is the one scanned. Example: preselected {a,b} and selected {a,c} are equal
     * in size, b is absent from the selection, so the result is false.
     */
    private boolean isSameSelection() {
        if (selectedUsers.size() > preselectedUsers.size()) {
            for (User user : selectedUsers) {
                boolean found = true;
                for (User selectedUser : preselectedUsers) {
                    if (selectedUser.getId().equals(user.getId())) {
                        found = false;
                        break;
                    }
                }

                if (found) {
                    return false;
                }
            }
        } else {
            for (User user : preselectedUsers) {
                boolean found = true;
                for (User selectedUser : selectedUsers) {
                    if (selectedUser.getId().equals(user.getId())) {
                        found = false;
                        break;
                    }
                }

                if (found) {
                    return false;
                }
            }
        }

        return true;
    }

    private void submitGroup() {
        // Copies the selection so later toggles don't alter the list already handed to observers.
        ArrayList<User> users = new ArrayList<>(selectedUsers);
        // The group photo decides the route: without a photo the copy goes to createGroupUsers,
        // with one it goes to addMemberUsers.
        if (getGroupPhoto() == null) {
            createGroupUsers.setValue(users);
        } else {
            addMemberUsers.setValue(users);
        }
    }

    private void addMembersToRoom() {
        isSaving.set(true);
        // Both requests are built now from the current selection and room, before any network
        // call.
        AddRemoveMember request = buildAddMemberRequest(chatRoom);
        AddRemoveMember removeMemberRequest = buildRemoveMemberRequest(chatRoom);
        disposables.add(
                repository.addMember(Preferences.getProfile().getDivision().getCompanyId(),
                        chatRoom.getId() + "",
                        request)
                        .flatMap(addMemberResponse -> removeMemberRequest(removeMemberRequest))
                        .subscribe(removeMemberResponse -> memberAddedEvent.call(), this::onAddMemberError, () -> {
                        }, disposable -> disposables.add(disposable))
        );
    }

    /**
     * Drops the placeholder only if it sits exactly at previousSize, the index loadNextPage added
     * it at.
     */
    private void removeLoadMoreItem() {
        if (displayedContacts.size() != 0) {
            if (displayedContacts.get(previousSize).getId().equals("-1")) {
                displayedContacts.remove(previousSize);
            }
        }
    }

    private void updateSubmitState() {
        // The count is published on every call, even when the submit state doesn't change.
        updateSelectedCount(selectedUsers.size());
        // Submit needs a non-empty selection, a non-empty list and a selection that differs from
        // the preselected set. Example: the user ticks one new contact, so enable fires; unticking
        // it makes isSameSelection true again, so disable fires.
        if (!submitEnabled && !selectedUsers.isEmpty() && !displayedContacts.isEmpty() && !isSameSelection()) {
            submitEnabled = true;
            enableSubmitEvent.call();
        } else if (submitEnabled && (selectedUsers.isEmpty() || displayedContacts.isEmpty() || isSameSelection())) {
            submitEnabled = false;
            disableSubmitEvent.call();
        }
    }

    public void loadNextPage() {
        // A trailing placeholder means a page is already loading, so a second request is not
        // started.
        if (!displayedContacts.get(displayedContacts.size() - 1).getId().equals("-1")) {
            // loadContacts records previousSize before the placeholder is appended below, so the
            // placeholder lands at that index. Example: with 20 rows, previousSize is 20, the
            // placeholder sits at index 20, and onContactsLoaded removes it before appending the
            // new page.
            loadContacts();
            if (!displayedContacts.isEmpty()) {
                // a user with id "-1" stands for the load-more row
                User user = new User();
                user.setId("-1");
                displayedContacts.add(user);
                contactList.setValue(displayedContacts);
            }
        }
    }

    public void onSubmitClicked() {
        if (activeRequestCode == 2) {
            // Submit is disabled while the request runs, and onAddMemberError enables it again on
            // failure.
            disableSubmitEvent.call();
            addMembersToRoom();
        } else {
            submitGroup();
        }
    }

    public void refresh() {
        // Drops the running page so its old data can't be appended after the list is cleared.
        if (contactsRequest != null) contactsRequest.dispose();
        page = 1;
        isLoading.set(true);
        displayedContacts.clear();
        clearListEvent.call();
        // Unlike search, a refresh also clears the selection. preselectedUsers is kept, and the
        // current keyword is reused.
        selectedUsers.clear();
        selectedUsersLiveData.setValue(selectedUsers);
        loadContacts();
    }

    public void setGroupPhoto(Files getGroupPhoto) {
        this.groupPhoto = getGroupPhoto;
    }

    public void search(String keyword) {
        if (contactsRequest != null) contactsRequest.dispose();
        page = 1;
        this.keyword.setValue(keyword);
        // selectedUsers is left as it is, so picks survive a change of keyword and are re-ticked
        // as matching contacts arrive.
        displayedContacts.clear();
        clearListEvent.call();
        loadContacts();
    }

    public void setRequestCode(int requestCode) {
        this.activeRequestCode = requestCode;
        // Request code 2 also asks the view to show the name dialog.
        if (requestCode == 2) {
            showNameDialogEvent.call();
        }
    }

    public SingleLiveEvent<Void> getErrorEvent() {
        return errorEvent;
    }

    public SingleLiveEvent<Void> getShowContentEvent() {
        return showContentEvent;
    }

    public MutableLiveData<List<User>> getContactList() {
        return contactList;
    }

    public SingleLiveEvent<Void> getShowEmptyEvent() {
        return showEmptyEvent;
    }

    public MutableLiveData<ArrayList<User>> getAddMemberUsers() {
        return addMemberUsers;
    }

    public MutableLiveData<ArrayList<User>> getCreateGroupUsers() {
        return createGroupUsers;
    }

    public SingleLiveEvent<Void> getMemberAddedEvent() {
        return memberAddedEvent;
    }

    public SingleLiveEvent<Void> getMaxSelectionEvent() {
        return maxSelectionEvent;
    }

    public Files getGroupPhoto() {
        return groupPhoto;
    }

    public String getGroupName() {
        return groupName;
    }

    public SingleLiveEvent<Void> getDisableSubmitEvent() {
        return disableSubmitEvent;
    }

    public int getActiveRequestCode() {
        return activeRequestCode;
    }

    public SingleLiveEvent<Void> getClearListEvent() {
        return clearListEvent;
    }

    public MutableLiveData<String> getKeyword() {
        return keyword;
    }

    public MutableLiveData<List<User>> getSelectedUsersLiveData() {
        return selectedUsersLiveData;
    }

    public MutableLiveData<Integer> getChangedPosition() {
        return changedPosition;
    }

    public SingleLiveEvent<Void> getShowNameDialogEvent() {
        return showNameDialogEvent;
    }

    public SingleLiveEvent<Void> getEnableSubmitEvent() {
        return enableSubmitEvent;
    }

    public MutableLiveData<SnackbarData> getSnackbarWithImage() {
        return snackbarWithImage;
    }

    public MutableLiveData<SnackbarData> getSnackbarMessage() {
        return snackbarMessage;
    }

    public MutableLiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    public MutableLiveData<String> getSelectedCountText() {
        return selectedCountText;
    }

    private void showSnackbar(String message) {
        SnackbarData snackbarData = new SnackbarData();
        snackbarData.setMessage(message);
        snackbarMessage.setValue(snackbarData);
    }

    /**
     * Both lists start with the same users, so isSameSelection holds until the user changes
     * something. chatRoom must be set here before addMembersToRoom runs.
     */
    public void initialize(List<User> users, QiscusChatRoom qiscusChatRoom) {
        this.chatRoom = qiscusChatRoom;
        this.preselectedUsers.addAll(users);
        this.selectedUsers.addAll(users);
        selectedUsersLiveData.setValue(selectedUsers);
    }

    private void onContactsLoaded(List<User> contacts) {
        isLoading.set(false);
        // The placeholder is removed before the page is appended so it doesn't end up in the
        // middle of the list.
        removeLoadMoreItem();
        displayedContacts.addAll(contacts);
        contactList.setValue(displayedContacts);
        updateEmptyState();
        updateSubmitState();
        // Advanced only after a successful load, so the page number always points at the next page
        // to fetch.
        page++;
    }

    public void toggleSelection(int position) {
        User user = displayedContacts.get(position);
        boolean selected = !user.getSelected();
        if (selected) {
            // Selecting is refused once 19 users are picked, and deselecting is always allowed.
            // Example: with 19 selected, tapping an unticked contact fires maxSelectionEvent and
            // changes nothing.
            if (selectedUsers.size() == 19) {
                maxSelectionEvent.call();
            } else {
                applySelection(position, user, selected);
            }
        } else {
            applySelection(position, user, selected);
        }
    }

    private void updateSelectedCount(int size) {
        selectedCount.setValue(size);
        selectedCountText.setValue(String.valueOf(size));
    }

    private void applySelection(int position, User user, boolean selected) {
        displayedContacts.get(position).setSelected(selected);
        int positionSelected = -1;
        // The existing entry is found by id rather than by instance, so a pick added by initialize
        // can be removed by tapping its row in the list.
        for (int i = 0; i < selectedUsers.size(); i++) {
            if (selectedUsers.get(i).getId().equals(displayedContacts.get(position).getId())) {
                positionSelected = i;
                break;
            }
        }

        if (selected) {
            selectedUsers.add(user);
        } else if (positionSelected != -1) {
            selectedUsers.remove(positionSelected);
        }

        contactList.setValue(displayedContacts);
        // changedPosition lets the view rebind just the toggled row.
        changedPosition.setValue(position);
        updateSubmitState();
        selectedUsersLiveData.setValue(selectedUsers);
    }

    /**
     * Builds the list to remove: room members other than the signed-in profile whose email matches
     * no selected user's id. Example: members x and y with selected ids x and z give [y]. The type
     * is set to "remove_member".
     */
    private AddRemoveMember buildRemoveMemberRequest(QiscusChatRoom room) {
        List<User> members = new ArrayList<>();
        for (QiscusRoomMember qiscusRoomMember : room.getMember()) {
            // The member's email is compared with the profile id, and selected users' ids are
            // compared with member emails below, so ids and emails are treated as the same value.
            if (!qiscusRoomMember.getEmail().equals(Preferences.getProfile().getId())) {
                members.add(toUser(qiscusRoomMember));
            }
        }

        List<String> emails = new ArrayList<>();
        for (User member : members) {
            boolean isNotSelected = true;
            for (User selectedUser : selectedUsers) {
                if (selectedUser.getId().equals(member.getEmail())) {
                    isNotSelected = false;
                    break;
                }
            }

            if (isNotSelected) {
                emails.add(member.getEmail());
            }
        }

        AddRemoveMember request = new AddRemoveMember();
        request.setEmails(emails);
        request.setType("remove_member");
        return request;
    }

    /**
     * Clears selected on the first displayed contact with this email and returns its index, or -1
     * if it is not shown.
     */
    private int deselectByEmail(String email) {
        for (int i = 0; i < displayedContacts.size(); i++) {
            User user = displayedContacts.get(i);
            if (user.getEmail().equals(email)) {
                user.setSelected(false);
                contactList.setValue(displayedContacts);
                return i;
            }
        }

        return -1;
    }

    private void onAddMemberError(Throwable throwable) {
        isSaving.set(false);
        enableSubmitEvent.call();
        showError(throwable);
    }

    /**
     * The pick is removed only if its contact is found in displayedContacts. A RuntimeException,
     * such as an out-of-range position, is caught and only printed.
     */
    public void removeSelected(int position) {
        try {
            int index = deselectByEmail(selectedUsers.get(position).getEmail());
            if (index != -1) {
                selectedUsers.remove(position);
                updateSelectedCount(selectedUsers.size());
                updateSubmitState();
                changedPosition.setValue(index);
                selectedUsersLiveData.setValue(selectedUsers);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void showError(Throwable throwable) {
        // The first entry is the message. A second entry, when present, is read by
        // showErrorWithImage as an integer image id.
        List<Object> display = ErrorHandler.getErrorDisplayInfo(throwable);
        String message = display.get(0).toString();
        if (display.size() == 1) {
            showSnackbar(message);
        } else {
            showErrorWithImage(display);
        }
    }

    private void showErrorWithImage(List<Object> display) {
        SnackbarData snackbarData = new SnackbarData();
        snackbarData.setMessage(display.get(0).toString());
        // The second entry's string form is parsed as an int, so it must hold digits.
        snackbarData.setImage(Integer.parseInt(display.get(1).toString()));
        snackbarWithImage.setValue(snackbarData);
    }

    /**
     * Builds the list to add: selected users whose id matches no current member's email, excluding
     * the signed-in profile. Example: members x and y with selected ids x and z give [z]. No type
     * is set on this request.
     */
    private AddRemoveMember buildAddMemberRequest(QiscusChatRoom room) {
        List<User> members = new ArrayList<>();
        for (QiscusRoomMember qiscusRoomMember : room.getMember()) {
            if (!qiscusRoomMember.getEmail().equals(Preferences.getProfile().getId())) {
                members.add(toUser(qiscusRoomMember));
            }
        }

        List<String> emails = new ArrayList<>();
        for (User selectedUser : selectedUsers) {
            boolean isNotMember = true;
            for (User member : members) {
                if (member.getEmail().equals(selectedUser.getId())) {
                    isNotMember = false;
                    break;
                }
            }

            if (isNotMember) {
                emails.add(selectedUser.getId());
            }
        }

        AddRemoveMember request = new AddRemoveMember();
        request.setEmails(emails);
        return request;
    }

    @Override
    protected void onCleared() {
        // clear disposes every held subscription, so no late result touches LiveData after the
        // screen is gone.
        disposables.clear();
        super.onCleared();
    }

    private User toUser(QiscusRoomMember qiscusRoomMember) {
        User user = new User();
        // The id comes from the numeric suggestible id. The email is copied because both request
        // builders match on email.
        user.setId(String.valueOf(qiscusRoomMember.getSuggestibleId()));
        user.setName(qiscusRoomMember.getUsername());
        user.setAvatar(qiscusRoomMember.getAvatar());
        user.setEmail(qiscusRoomMember.getEmail());
        return user;
    }

    private Observable<ApiResponse> removeMemberRequest(AddRemoveMember request) {
        if (request.getEmails().size() != 0) {
            return repository.removeMember(Preferences.getProfile().getDivision().getCompanyId(),
                    chatRoom.getId() + "",
                    request);
        } else {
            // With nothing to remove, a single empty response keeps the chain emitting, so
            // memberAddedEvent still fires.
            return Observable.just(new ApiResponse());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the active request code that came back with RESULT_OK are handled.
        if (requestCode == activeRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Files files = data.getParcelableExtra("group-photo-req-key");
                String groupName = data.getStringExtra("group-name-req-key");
                if (files != null) {
                    setGroupPhoto(files);
                }
                // The name is overwritten even when the extra is absent, while an existing photo
                // is kept if no new one comes back.
                this.groupName = groupName;
            } else {
                errorEvent.call();
            }
        }
    }
}
