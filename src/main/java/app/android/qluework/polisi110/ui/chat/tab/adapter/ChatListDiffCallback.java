/*
 * Compares the adapter's current chats with a replacement list for DiffUtil. Rooms match by
 * uniqueId. A matched room counts as unchanged when its last comment text is equal; other fields,
 * such as unread count, are not compared.
 */
package app.android.qluework.polisi110.ui.chat.tab.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.remote.model.chat.Chat;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import java.util.List;

class ChatListDiffCallback extends DiffUtil.Callback {

    private final List<Chat> newChats;
    final ChatListAdapter adapter;

    ChatListDiffCallback(final ChatListAdapter adapter, final List<Chat> newChats) {
        this.adapter = adapter;
        this.newChats = newChats;
    }

    @Override
    public int getOldListSize() {
        return adapter.chats.size();
    }

    @Override
    public int getNewListSize() {
        return newChats.size();
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        final QiscusChatRoom oldItem = adapter.chats.get(oldItemPosition).getQiscusChatRoom();
        final QiscusChatRoom newItem = newChats.get(newItemPosition).getQiscusChatRoom();

        // The uniqueId "-1" never matches, not even itself, so such rows are always removed and
        // reinserted.
        if (oldItem.getUniqueId().equals("-1") || newItem.getUniqueId().equals("-1")) {
            return false;
        }

        return oldItem.getUniqueId().equals(newItem.getUniqueId());
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        final QiscusChatRoom oldItem = adapter.chats.get(oldItemPosition).getQiscusChatRoom();
        final QiscusChatRoom newItem = newChats.get(newItemPosition).getQiscusChatRoom();

        return oldItem.getLastComment().getMessage().equals(newItem.getLastComment().getMessage());
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Delegating to DiffUtil.Callback returns null, so changed rows get a full rebind with no
        // payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
