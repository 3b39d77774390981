package app.android.qluework.polisi110.ui.chat.chatroom;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.data.local.Preferences;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Header of the chat room: the room's name and avatar, and a subtitle with the other members of a
 * group or who is typing. ready is true while there is a subtitle to show.
 */
public class ChatRoomViewModel extends AndroidViewModel {
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<QiscusChatRoom> room = new ObservableField<>();
    public final ObservableBoolean ready = new ObservableBoolean(false);
    private final SingleLiveEvent<QiscusChatRoom> openInfoEvent = new SingleLiveEvent<>();

    public ChatRoomViewModel(Application application) {
        super(application);
    }

    private void setSubtitle(String text) {
        subtitle.set(text);
        ready.set(!TextUtils.isEmpty(text));
    }

    /**
     * The members' names other than the signed-in user, for a group; empty for a 1:1 room.
     */
    private String memberNames(QiscusChatRoom chatRoom) {
        List<String> names = new ArrayList<>();
        if (chatRoom.isGroup()) {
            for (QiscusRoomMember member : chatRoom.getMember()) {
                if (!member.getEmail().equals(Preferences.getProfile().getId())) {
                    names.add(member.getUsername());
                }
            }
        }
        return TextUtils.join(", ", names);
    }

    public void setRoom(QiscusChatRoom chatRoom) {
        room.set(chatRoom);
        setSubtitle(memberNames(chatRoom));
    }

    /**
     * A typing member is named by the room's member list; when typing stops the default subtitle
     * comes back.
     */
    public void onTyping(String userEmail, boolean typing) {
        QiscusChatRoom chatRoom = room.get();
        if (!typing) {
            setSubtitle(memberNames(chatRoom));
            return;
        }
        for (QiscusRoomMember member : chatRoom.getMember()) {
            if (member.getEmail().equals(userEmail)) {
                setSubtitle(getApplication().getString(R.string.lbl_typing, member.getUsername()));
            }
        }
    }

    /**
     * Only a group has an info screen.
     */
    public void openInfo() {
        if (room.get() != null && room.get().isGroup()) {
            openInfoEvent.setValue(room.get());
        }
    }

    public SingleLiveEvent<QiscusChatRoom> getOpenInfoEvent() {
        return openInfoEvent;
    }
}
