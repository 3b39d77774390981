package app.android.qluework.polisi110.ui.chat.tab.adapter;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import app.android.qluework.polisi110.data.remote.model.chat.Chat;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;

import java.util.List;

/**
 * Binding state for one chat row, built from the room on every bind.
 */
public class ChatItemViewModel {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<String> unreadCountText = new ObservableField<>();
    public final ObservableField<String> matchedUsername = new ObservableField<>();
    public final ObservableField<String> matchedMessage = new ObservableField<>();
    public final ObservableLong lastActivityTime = new ObservableLong(0);
    public final ObservableBoolean hasUnread = new ObservableBoolean(false);
    public final ObservableBoolean isGroup = new ObservableBoolean(false);
    public final ObservableField<QiscusComment> lastComment = new ObservableField<>();
    public final ObservableField<List<QiscusRoomMember>> members = new ObservableField<>();

    public ChatItemViewModel(View itemView, Chat details, String keyword, ChatListAdapter.OnChatClickListener clickListener) {
        name.set(details.getQiscusChatRoom().getName());
        avatarUrl.set(details.getQiscusChatRoom().getAvatarUrl());
        lastActivityTime.set(details.getQiscusChatRoom().getLastComment().getTime().getTime());
        lastComment.set(details.getQiscusChatRoom().getLastComment());
        // A badge shows only for unread messages with a non-blank last message. Otherwise
        // unreadCountText stays null. Example: 42 shows "42", 150 shows "99+".
        if (details.getQiscusChatRoom().getUnreadCount() > 0 && !details.getQiscusChatRoom().getLastComment().getMessage().trim().isEmpty()) {
            hasUnread.set(true);

            String unread = String.valueOf(details.getQiscusChatRoom().getUnreadCount());
            if (details.getQiscusChatRoom().getUnreadCount() > 99) {
                unread = "99+";
            }
            unreadCountText.set(unread);
        }
        isGroup.set(details.getQiscusChatRoom().isGroup());
        members.set(details.getQiscusChatRoom().getMember());

        // The keyword goes to exactly one field, chosen by the search flag on the Chat.
        if (details.isSearchByUsername()) {
            matchedUsername.set(keyword);
        } else {
            matchedMessage.set(keyword);
        }

        itemView.setOnClickListener(v -> {
            clickListener.onChatClicked(details.getQiscusChatRoom());
            // Clears the badge locally after notifying. The room's own unread count is not changed
            // here.
            hasUnread.set(false);
        });
    }
}
