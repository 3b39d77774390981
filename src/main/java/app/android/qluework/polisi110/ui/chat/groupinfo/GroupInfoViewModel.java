/*
 * Backs a group chat info screen: it holds a Qiscus chat room, turns its members into User rows
 * for a list, and lets the screen rename the group, change its avatar and drop members. setRoom or
 * loadRoom pass the room through loadMembers into setMembers, which rebuilds memberList and
 * publishes it through refreshMembers. Saving runs from onEditToggled through
 * uploadAvatarAndUpdate and updateChatRoom2. It then compares the returned room with memberList,
 * removes the members dropped locally and refreshes the room. Results reach the view through
 * observable fields and one-shot SingleLiveEvents.
 */
package app.android.qluework.polisi110.ui.chat.groupinfo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.chat.AddRemoveMember;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;
import app.android.qluework.polisi110.common.SingleLiveEvent;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoViewModel extends ViewModel {

    private final UserRepository userRepository;
    private final IssueRepository issueRepository;
    /**
     * Cleared by loadMembers on success and on error; set to true only by refreshRoom(true).
     */
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    /**
     * Text derived in refreshMembers from memberList's size; refreshRoom(true) resets it to "0"
     * while the room reloads.
     */
    public final ObservableField<String> memberCount = new ObservableField<>("0");
    /**
     * Cleared whenever an avatar URL is set, and never set back to true in this class.
     */
    public final ObservableBoolean showPlaceholder = new ObservableBoolean(true);
    public final ObservableBoolean expandedState = new ObservableBoolean(false);
    /**
     * Follows hasRoomName through updateSaveState, so it becomes false once a name under four
     * characters is typed.
     */
    public final ObservableBoolean canSave = new ObservableBoolean(true);
    public final ObservableField<String> groupName = new ObservableField<>();
    public final MutableLiveData<List<User>> members = new MutableLiveData<>();
    public final SingleLiveEvent<Void> collapseEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> expandedChangeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<List<User>> memberEmailsEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Long> roomIdEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> updateDoneEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> adminActionEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> memberActionEvent = new SingleLiveEvent<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * After setMembers, index 0 holds the current profile and the last index holds the "-99"
     * placeholder; findRemovedEmails and the count in refreshMembers rely on this layout.
     */
    private final ArrayList<User> memberList = new ArrayList<>();
    private QiscusChatRoom room;
    /**
     * Set by onFileSelected; when not null, saving uploads it and uses the uploaded URL as the
     * room avatar.
     */
    private Files selectedFile;

    /**
     * Name sent with the room update; onRoomNameChanged stores an empty string instead of names
     * shorter than four characters.
     */
    private String roomName = null;

    /**
     * Source of truth for edit mode; toggleExpanded mirrors it into expandedState and
     * expandedChangeEvent.
     */
    private boolean expanded = false;

    /**
     * Starts false and becomes true after a successful room update or refresh; emitAdminAction
     * uses it to pick which event to fire.
     */
    private Boolean isAdmin = false;

    public GroupInfoViewModel(
            UserRepository userRepository,
            IssueRepository issueRepository
    ) {
        this.userRepository = userRepository;
        this.issueRepository = issueRepository;
    }

    /**
     * Hides the placeholder even when the given URL is null.
     */
    private void setAvatarUrl(
            String avatarUrl
    ) {

        this.avatarUrl.set(avatarUrl);

        showPlaceholder.set(false);
    }

    private void toggleExpanded() {
        expanded = !expanded;

        expandedState.set(expanded);

        expandedChangeEvent.setValue(expanded);
    }

    /**
     * Fires the done event, marks the user as admin and writes the current room into the local
     * Qiscus data store.
     */
    private void onRoomUpdated() {
        updateDoneEvent.call();

        isAdmin = true;

        QiscusCore.getDataStore()
                .addOrUpdate(room);
    }

    /**
     * Posts the same memberList instance. The count is size minus one, so profile, two members and
     * the placeholder (four entries) show "3".
     */
    private void refreshMembers() {
        members.postValue(memberList);

        //Don't count the add member button
        memberCount.set(String.valueOf(memberList.size() - 1));
    }

    private void updateSaveState() {
        if (hasRoomName()) {
            canSave.set(true);
        } else {
            canSave.set(false);
        }
    }

    private boolean hasRoomName() {
        return roomName != null && !roomName.isEmpty();
    }

    /**
     * Returns at once when requestCode equals Activity.RESULT_OK (-1) and for any code other than
     * 1. With code 1, a non-null room is applied through setRoom and a null room fires
     * dismissEvent.
     */
    public void onRoomResult(int requestCode, QiscusChatRoom room) {
        if (requestCode == Activity.RESULT_OK) {
            return;
        }

        if (requestCode != 1) {
            return;
        }

        if (room != null) {
            setRoom(room);
        } else {
            dismissEvent.call();
        }
    }

    public SingleLiveEvent<Void> getAdminActionEvent() {
        return adminActionEvent;
    }

    public SingleLiveEvent<Void> getMemberActionEvent() {
        return memberActionEvent;
    }

    public QiscusChatRoom getRoom() {
        return room;
    }

    public SingleLiveEvent<Void> getUpdateDoneEvent() {
        return updateDoneEvent;
    }

    public SingleLiveEvent<Void> getSaveEvent() {
        return saveEvent;
    }

    public SingleLiveEvent<Void> getDismissEvent() {
        return dismissEvent;
    }

    /**
     * Runs only when memberList has more than one entry. It skips the current user (matched by id,
     * or by an email equal to the profile id), entries with an empty email and the placeholder. It
     * overwrites each kept user's id with its email, which changes the same objects held in
     * memberList.
     */
    public void emitMemberEmails() {
        if (memberList.size() > 1) {
            ArrayList<User> withEmail = new ArrayList<>();
            for (User user : memberList) {
                boolean hasEmail = !(user.getId().equals(Preferences.getProfile().getId()) || TextUtils.isEmpty(user.getEmail()) || user.getEmail().equals(Preferences.getProfile().getId()));

                if (hasEmail && !user.getId().equals("-99")) {
                    user.setId(user.getEmail());
                    withEmail.add(user);
                }
            }

            memberEmailsEvent.setValue(withEmail);
        }
    }

    /**
     * Fires only while in edit mode; toggling expanded is left to the observer's later actions.
     */
    public void emitCollapse() {
        if (expanded) {
            collapseEvent.call();
        }
    }

    public void emitAdminAction() {
        if (isAdmin) {
            adminActionEvent.call();
        } else {
            memberActionEvent.call();
        }
    }

    /**
     * loadMembers finishes on a later main-thread pass and then rebuilds and republishes the list.
     * The refreshMembers call here publishes memberList as it stands right after the clear.
     */
    public void loadRoom() {
        // ---5) Clear the loaded member list so there is newly updated list---
        memberList.clear();
        loadMembers(room);

        roomName = room.getName();
        groupName.set(roomName);

        refreshMembers();

        toggleExpanded();
    }

    /**
     * Leaving edit mode (expanded is true) fires saveEvent and starts the save before the state
     * flips. Entering edit mode only flips it.
     */
    public void onEditToggled() {
        if (expanded) {
            saveEvent.call();

            uploadAvatarAndUpdate();
        }

        toggleExpanded();
    }

    /**
     * Requires a room to have been set, since room.getId() is read directly.
     */
    public void emitRoomId() {
        roomIdEvent.setValue(room.getId());
    }

    /**
     * With a selected file, the room is updated with the URL of the first uploaded file. An upload
     * error is only logged, so no update is sent and updateDoneEvent is not fired. Without a file,
     * the room's current avatar URL is kept.
     */
    public void uploadAvatarAndUpdate() {
        if (selectedFile != null) {
            List<Files> files = new ArrayList<>();

            files.add(selectedFile);

            disposables.add(
                    issueRepository
                            .uploadFiles(files)
                            .subscribe(
                                    baseData -> updateChatRoom2(baseData.getData().get(0).getUrl()),
                                    throwable -> Log.e("EditGroupVm", "onError upload: ", throwable)
                            )
            );
        } else {
            updateChatRoom2(room.getAvatarUrl());
        }
    }

    /**
     * The suggestible id is turned into the string id; name, avatar and email are copied as they
     * are.
     */
    private User toUser(
            QiscusRoomMember member
    ) {
        User user = new User();

        user.setId(String.valueOf(member.getSuggestibleId()));
        user.setName(member.getUsername());
        user.setAvatar(member.getAvatar());
        user.setEmail(member.getEmail());

        return user;
    }

    /**
     * Mutates the passed list by removing the first entry whose id equals the profile id or whose
     * email equals it. For example, [self, A, B] becomes memberList [profile, A, B, placeholder].
     * The profile object from Preferences is shown, not the room's copy of it.
     */
    public void setMembers(List<User> members) {
        // ---4) Add profile first so the profile is displayed on index = 0---
        User profile = Preferences.getProfile();

        memberList.clear();

        if (memberList.isEmpty()) {
            for (int i = 0; i < members.size(); i++) {
                User user = members.get(i);

                boolean cont = user.getId().equals(Preferences.getProfile().getId());

                if (!cont) {
                    cont = !TextUtils.isEmpty(user.getEmail()) && user.getEmail().equals(Preferences.getProfile().getId());
                }

                if (cont) {
                    members.remove(i);
                    break;
                }
            }
        }

        memberList.add(profile);

        memberList.addAll(members);

        User placeholder = new User();

        // The "-99" id marks this entry so emitMemberEmails skips it.
        placeholder.setId("-99");

        memberList.add(placeholder);

        refreshMembers();
    }

    /**
     * observeOn comes before map, so toUser runs on the main thread. toList gathers every member
     * into one list, which is handed to setMembers.
     */
    public void loadMembers(QiscusChatRoom room) {
        // ---3) Add room.getMember() into memberList---
        disposables.add(io.reactivex.Observable.fromIterable(room.getMember())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::toUser)
                .toList()
                .subscribe(user -> {
                    isLoading.set(false);
                    setMembers(user);
                }, throwable -> {
                    isLoading.set(false);
                    throwable.printStackTrace();
                }));
    }

    /**
     * Sends roomName and the given avatar URL, then replaces room with the server's copy before
     * comparing members. An error still fires updateDoneEvent, so the view can stop waiting.
     */
    private void updateChatRoom2(String avatarUrl) {
        QiscusApi.getInstance().updateChatRoom(room.getId(), roomName, avatarUrl, null)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(qiscusChatRoom -> {
                    this.room = qiscusChatRoom;

                    List<String> removedMemberEmails = findRemovedEmails();

                    if (removedMemberEmails.isEmpty()) {
                        onRoomUpdated();
                    } else {
                        removeMembers(removedMemberEmails);
                    }
                }, throwable -> {
                    updateDoneEvent.call();
                    throwable.printStackTrace();
                });
    }

    /**
     * A null argument would throw at isEmpty. For example, "abc" stores "" and turns canSave off,
     * while "abcd" is stored and turns it on.
     */
    public void onRoomNameChanged(String roomName) {
        if (roomName.isEmpty()) {
            this.roomName = "";
            updateSaveState();
        } else if (roomName.length() < 4) {
            this.roomName = "";
            updateSaveState();
        } else {
            this.roomName = roomName;
            updateSaveState();
        }
    }

    /**
     * Posts the emails as a "remove_member" request. It uses the company id of the profile's
     * division and the room id as a string. Success refreshes the room without rebuilding the
     * list; an error fires updateDoneEvent. The subscription is tracked through the onSubscribe
     * callback.
     */
    private void removeMembers(List<String> emails) {
        AddRemoveMember addRemoveMember = new AddRemoveMember();

        addRemoveMember.setEmails(emails);
        addRemoveMember.setType("remove_member");

        userRepository
                .removeMember(
                        Preferences.getProfile().getDivision().getCompanyId(),
                        room.getId() + "",
                        addRemoveMember
                )
                .subscribe(
                        addRemoveMember1 -> refreshRoom(false),
                        throwable -> {
                            updateDoneEvent.call();
                            throwable.printStackTrace();
                        },
                        () -> {

                        },
                        disposable -> disposables.add(disposable)
                )
        ;
    }

    /**
     * Returns the emails of room members, other than the current user, that no longer appear
     * between the profile and the placeholder in memberList. For example, room members A, B, C and
     * memberList [profile, A, C, placeholder] give [B's email]. memberList must hold at least two
     * entries, or subList throws.
     */
    public List<String> findRemovedEmails() {
        List<User> users = new ArrayList<>();

        for (QiscusRoomMember member : room.getMember()) {
            // Exclude the current user from removed users
            if (!member.getEmail().equals(Preferences.getProfile().getId())) {
                User user = toUser(member);

                users.add(user);
            }
        }

        List<String> emails = new ArrayList<>();

        for (User removed : users) {
            boolean remove = true;

            int memberListSize = memberList.size();
            // ---1) Exclude the profile at index = 0 and the add member placeholder at index = memberListSize - 1---
            for (User member : memberList.subList(1, memberListSize - 1)) {
                if (member.getEmail().equals(removed.getEmail())) {
                    remove = false;
                    break;
                }
            }

            if (remove) {
                emails.add(removed.getEmail());
            }
        }

        return emails;
    }

    /**
     * Shows the chosen file's path as a preview at once. The upload only happens on save.
     */
    public void onFileSelected(Files file) {
        selectedFile = file;
        setAvatarUrl(file.getFile());
        updateSaveState();
    }

    /**
     * Unlike loadRoom, this does not clear memberList or toggle edit mode; setMembers clears it
     * once members are mapped.
     */
    public void setRoom(QiscusChatRoom room) {
        this.room = room;

        setAvatarUrl(room.getAvatarUrl());

        roomName = room.getName();

        groupName.set(roomName);

        loadMembers(room);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    /**
     * An out-of-range index throws inside the try. The exception is printed and the list stays
     * unchanged.
     */
    public void removeMember(int index) {
        try {
            memberList.remove(index);

            refreshMembers();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the user by the profile's company id and the user's email, and passes either the
     * result or the error to the callback.
     */
    public void loadUserCompany(
            User user,
            UserCompanyCallback callback
    ) {
        disposables.add(
                userRepository
                        .getUserCompany(Preferences.getProfile().getDivision().getCompanyId(), user.getEmail())
                        .subscribe(
                                baseData -> callback.onUserLoaded(baseData.getData()),
                                throwable -> {
                                    throwable.printStackTrace();
                                    callback.onError(throwable);
                                }
                        )
        );
    }

    /**
     * With isLeaving true, the member list is rebuilt from the fresh room, loadMembers clears
     * the loading state and the done event hands the room back. With false, the local list is kept
     * and only the room and the done event are updated.
     */
    public void refreshRoom(boolean isLeaving) {
        // The loading indicator is shown only when leaving; with false it is cleared.
        isLoading.set(isLeaving);

        if (isLeaving) {
            memberCount.set("0");
        }

        QiscusApi
                .getInstance()
                .getChatRoomInfo(room.getId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        qiscusChatRoom -> {
                            room = qiscusChatRoom;

                            if (isLeaving) {
                                isAdmin = true;

                                QiscusCore.getDataStore()
                                        .addOrUpdate(room);

                                loadMembers(qiscusChatRoom);

                                updateDoneEvent.call();
                            } else {
                                onRoomUpdated();

                                refreshMembers();
                            }
                        },
                        throwable -> {
                            isLoading.set(false);
                            updateDoneEvent.call();
                            throwable.printStackTrace();
                        }
                )
        ;
    }

    public interface UserCompanyCallback {
        void onUserLoaded(User user);

        void onError(Throwable throwable);
    }
}
