/*
 * Holds the member list and group name for the create-group screen and creates the group from
 * them. setMembers and removeMember change memberList, and refreshMembers copies it into members
 * and memberCount for the view. setGroupName keeps groupNameValid current, and collectMemberIds
 * returns early unless that flag is set and at least one member remains. Room creation ends in
 * groupCreated, while upload or creation failures end in errorMessage. The upload and system-event
 * subscriptions are held in disposables and cleared when the view model is cleared.
 */
package app.android.qluework.polisi110.ui.chat.creategroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.chat.SystemEventMessage;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;
import app.android.qluework.polisi110.data.remote.repositories.chat.ChatRoomRepository;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Names a new group of the picked members and creates it: the group photo, if any, is uploaded
 * first, then the Qiscus room is made and the backend gets the room's system event.
 */
public class CreateGroupViewModel extends ViewModel {
    private final UserRepository userRepository;
    private final IssueRepository issueRepository;
    private final ChatRoomRepository chatRoomRepository;
    /**
     * Holds the photo upload and the system-event post; room creation is callback-based and is not
     * held here.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final ObservableField<String> groupNameText = new ObservableField<>("");
    public final ObservableBoolean groupNameValid = new ObservableBoolean(false);
    public final ObservableField<String> memberCount = new ObservableField<>("0");
    /**
     * The LiveData is given memberList itself, not a copy, on every refresh.
     */
    private final MutableLiveData<List<User>> members = new MutableLiveData<>();
    private final SingleLiveEvent<QiscusChatRoom> groupCreated = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    /**
     * The only store of picked members; members and memberCount only mirror it, through
     * refreshMembers.
     */
    private final ArrayList<User> memberList = new ArrayList<>();
    /**
     * Null means the group gets no photo, and createRoom then receives a null avatar URL.
     */
    private Files groupPhoto = null;

    public CreateGroupViewModel(UserRepository userRepository, IssueRepository issueRepository, ChatRoomRepository chatRoomRepository) {
        this.userRepository = userRepository;
        this.issueRepository = issueRepository;
        this.chatRoomRepository = chatRoomRepository;
    }

    /**
     * Must follow every change to memberList, or the list and the count drift apart; removing one
     * of 3 members sets the count to "2".
     */
    private void refreshMembers() {
        members.setValue(memberList);
        memberCount.set(String.valueOf(memberList.size()));
    }

    /**
     * Shared failure path for the photo upload and room creation, so either failure reaches the
     * screen the same way.
     */
    private void onError(Throwable throwable) {
        throwable.printStackTrace();
        errorMessage.setValue(ErrorHandler.getErrorMessage(throwable));
    }

    /**
     * The backend is told of the new room as a create_room event from the signed-in user; its
     * answer changes nothing here.
     */
    private void postSystemEvent(QiscusChatRoom room, List<String> memberIds) {
        SystemEventMessage message = new SystemEventMessage();
        message.setSystemEventType("create_room");
        message.setRoomId(String.valueOf(room.getId()));
        // The signed-in user's id goes into the subject email field.
        message.setSubjectEmail(Preferences.getProfile().getId());
        message.setMessage(room.getName());
        message.setParticipantsId(memberIds);
        // The post runs on the io scheduler; its errors are only printed and never reach
        // errorMessage.
        disposables.add(userRepository.createGroupChat(Preferences.getProfile().getDivision().getCompanyId(), message)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, Throwable::printStackTrace));
    }

    /**
     * The name is read from groupNameText when the room is created, not when collectMemberIds ran,
     * so an edit made during a photo upload is the name used.
     */
    private void createRoom(List<String> memberIds, String avatarUrl) {
        chatRoomRepository.createGroupChatRoom(groupNameText.get(), memberIds, avatarUrl, room -> {
            // The system event goes out before observers of groupCreated hear of the room.
            postSystemEvent(room, memberIds);
            groupCreated.setValue(room);
        }, this::onError);
    }

    /**
     * Replaces rather than appends; the users' elements are copied into memberList, so later
     * changes to the caller's list do not reach it.
     */
    public void setMembers(List<User> users) {
        memberList.clear();
        memberList.addAll(users);
        refreshMembers();
    }

    /**
     * position is an index into memberList; an index outside 0..size-1 makes ArrayList.remove
     * throw IndexOutOfBoundsException.
     */
    public void removeMember(int position) {
        memberList.remove(position);
        refreshMembers();
    }

    /**
     * Names under 4 characters are not valid, as in group info.
     */
    public void setGroupName(String groupName) {
        groupNameText.set(groupName);
        // The trimmed length is tested but the untrimmed text is stored, so "  abc " counts 3
        // characters and is invalid.
        groupNameValid.set(groupName.trim().length() >= 4);
    }

    public void setGroupPhoto(Files groupPhoto) {
        this.groupPhoto = groupPhoto;
    }

    public Files getGroupPhoto() {
        return groupPhoto;
    }

    /**
     * Creates the group of the members' ids under the typed name.
     */
    public void collectMemberIds() {
        // Returns silently, with no error message, when the name is invalid or no member is
        // picked.
        if (!groupNameValid.get() || memberList.isEmpty()) {
            return;
        }
        List<String> memberIds = new ArrayList<>();
        for (User user : memberList) {
            memberIds.add(user.getId());
        }

        if (groupPhoto != null) {
            // The single photo is uploaded, and the URL of the first file in the response becomes
            // the room avatar.
            disposables.add(issueRepository.uploadFiles(Collections.singletonList(groupPhoto))
                    .subscribe(response -> createRoom(memberIds, response.getData().get(0).getUrl()), this::onError));
        } else {
            createRoom(memberIds, null);
        }
    }

    public MutableLiveData<List<User>> getMembers() {
        return members;
    }

    public SingleLiveEvent<QiscusChatRoom> getGroupCreated() {
        return groupCreated;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
