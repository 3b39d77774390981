/*
 * Turns one Chat into observable fields for an item_chat_list row and wires the row's click.
 * ChatListAdapter builds a fresh instance on every bind and passes in its current search keyword.
 */
package app.android.qluework.polisi110.ui.chat.tab.adapter;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import app.android.qluework.polisi110.data.remote.model.chat.Chat;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;

import java.util.List;

public class ChatItemViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<String> info = new ObservableField<>();
    public final ObservableField<String> filteredName = new ObservableField<>();
    public final ObservableField<String> filteredComment = new ObservableField<>();
    public final ObservableLong time = new ObservableLong(0);
    public final ObservableBoolean hasUnread = new ObservableBoolean(false);
    public final ObservableBoolean isGroup = new ObservableBoolean(false);
    public final ObservableField<QiscusComment> lastComment = new ObservableField<>();
    public final ObservableField<List<QiscusRoomMember>> participants = new ObservableField<>();

    public ChatItemViewModel(View itemView, Chat details, String keyword, ChatListAdapter.OnChatClickListener clickListener) {
        title.set(details.getQiscusChatRoom().getName());
        avatarUrl.set(details.getQiscusChatRoom().getAvatarUrl());
        // Stored as epoch milliseconds from the last comment's Date. A room without a last comment
        // throws here.
        time.set(details.getQiscusChatRoom().getLastComment().getTime().getTime());
        lastComment.set(details.getQiscusChatRoom().getLastComment());
        // A badge shows only for unread messages with a non-blank last message. Otherwise
        // info stays null. Example: 42 shows "42", 150 shows "99+".
        if (details.getQiscusChatRoom().getUnreadCount() > 0 && !details.getQiscusChatRoom().getLastComment().getMessage().trim().isEmpty()) {
            hasUnread.set(true);

            String unread = String.valueOf(details.getQiscusChatRoom().getUnreadCount());
            if (details.getQiscusChatRoom().getUnreadCount() > 99) {
                unread = "99+";
            }
            info.set(unread);
        }
        isGroup.set(details.getQiscusChatRoom().isGroup());
        participants.set(details.getQiscusChatRoom().getMember());

        // Exactly one of filteredName and filteredComment gets the keyword, chosen by how search
        // matched the row; the other stays null. Outside search, the keyword is the adapter's last
        // summary keyword, which is empty at first.
        if (details.isSearchByUsername()) {
            filteredName.set(keyword);
        } else {
            filteredComment.set(keyword);
        }

        // The badge is cleared only in this row's model. The room's unread count is untouched, so
        // the next bind rebuilds the badge from it.
        itemView.setOnClickListener(v -> {
            clickListener.onChatClicked(details.getQiscusChatRoom());
            hasUnread.set(false);
        });
    }
}
