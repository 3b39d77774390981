/*
 * Turns one User into the observable fields the contact layout binds to, and turns taps into
 * one-shot events for the activity. setUser must run first, since createChatRoom reads the stored
 * user. A room from the repository goes to chatRoomEvent and a failure goes to errorMessage as
 * readable text. publishAvatar forwards the avatar URL to avatarEvent.
 */
package app.android.qluework.polisi110.ui.chat.detailcontact;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;
import app.android.qluework.polisi110.data.remote.repositories.chat.ChatRoomRepository;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

/**
 * A contact's card as the binding shows it: name (title), avatar image, level, position, division
 * and email. follow shows the chat button, which is there for everyone but the signed-in user.
 */
public class DetailContactViewModel extends ViewModel {
    private final ChatRoomRepository chatRoomRepository;

    public final ObservableBoolean follow = new ObservableBoolean(false);
    public final ObservableField<String> position = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> avatar = new ObservableField<>();
    public final ObservableField<String> level = new ObservableField<>();
    public final ObservableField<String> division = new ObservableField<>();
    private final SingleLiveEvent<QiscusChatRoom> chatRoomEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> avatarEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    /**
     * Null until setUser runs; createChatRoom dereferences it.
     */
    private User user;

    public DetailContactViewModel(UserRepository userRepository, ChatRoomRepository chatRoomRepository) {
        this.chatRoomRepository = chatRoomRepository;
    }

    public void setUser(User user) {
        this.user = user;
        title.set(user.getName());
        avatar.set(user.getAvatar());
        email.set(user.getEmail());
        position.set(user.getPosition());
        // Division and level are only written when present, so a second setUser with a contact who
        // lacks them keeps the previous contact's values.
        if (user.getDivision() != null) {
            division.set(user.getDivision().getName());
        }
        if (user.getUserLevelEntity() != null) {
            level.set(user.getUserLevelEntity().getName());
        }
        // Compares ids with the stored profile, so the contact's id must not be null; viewing
        // yourself gives follow false.
        follow.set(!user.getId().equals(Preferences.getProfile().getId()));
    }

    /**
     * Opens the 1:1 room with this contact, the one kept on the device if there is one.
     */
    public void createChatRoom() {
        // The found or created room is passed straight to chatRoomEvent.
        chatRoomRepository.createChatRoom(user.getId(), chatRoomEvent::setValue, throwable -> {
            throwable.printStackTrace();
            errorMessage.setValue(ErrorHandler.getErrorMessage(throwable));
        });
    }

    public void publishAvatar() {
        // No event is sent when the contact has no avatar URL, null or empty, so the viewer never
        // opens blank.
        if (!TextUtils.isEmpty(avatar.get())) {
            avatarEvent.setValue(avatar.get());
        }
    }

    public SingleLiveEvent<QiscusChatRoom> getChatRoomEvent() {
        return chatRoomEvent;
    }

    public SingleLiveEvent<String> getAvatarEvent() {
        return avatarEvent;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }
}
