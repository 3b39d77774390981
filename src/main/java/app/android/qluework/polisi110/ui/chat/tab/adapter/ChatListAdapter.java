/*
 * Shows chat rooms in a RecyclerView, plus two section headers during search. replaceChats fills
 * the list all at once, while updateChats diffs it through ChatListDiffCallback against the
 * adapter's own chats field. Each Chat's type picks the row layout. Types 1 and 2 become header
 * rows worded from the counts and keyword given to setSearchSummary. Any other type becomes a chat
 * row bound through ChatItemViewModel.
 */
package app.android.qluework.polisi110.ui.chat.tab.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.BaseChatItemBinding;
import app.android.qluework.polisi110.binding.BaseTaskStatusBinding;
import app.android.qluework.polisi110.data.remote.model.chat.Chat;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible because ChatListDiffCallback reads it as the old list.
     */
    List<Chat> chats = new ArrayList<>();
    private final OnChatClickListener clickListener;
    /**
     * These are view-type ids, not Chat types. getItemViewType maps Chat type 1 to
     * sectionUsernameType (2) and type 2 to sectionMessageType (1).
     */
    private final int sectionMessageType = 1, sectionUsernameType = 2, chatItemType = 0;

    private String keyword = "", usernameCount = "", messageCount = "";

    public ChatListAdapter(final OnChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void updateChats(List<Chat> chats) {
        // An empty adapter takes the first list as a plain range insert; 20 items, for example,
        // insert positions 0 to 19. Otherwise the new list fully replaces the old one, with the
        // changes dispatched from the diff.
        if (this.chats.isEmpty() && !chats.isEmpty()) {
            this.chats.addAll(chats);
            notifyItemRangeInserted(0, chats.size());
        } else {
            // The diff must be computed before clearing, because the callback reads this.chats as
            // the old list. Clearing first would diff against nothing.
            final ChatListDiffCallback diffCallback = new ChatListDiffCallback(this, chats);
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

            this.chats.clear();
            this.chats.addAll(chats);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    public void replaceChats(List<Chat> chats) {
        // Keeps the caller's list object itself, so a later updateChats clears and refills that
        // same object.
        this.chats = chats;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int thisChat = chats.get(position).getType();
        switch (thisChat) {
            case 1:
                return sectionUsernameType;
            case 2:
                return sectionMessageType;
            default:
                return chatItemType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Both header types use item_section and differ only in which string their holder formats.
        switch (viewType) {
            case sectionMessageType:
                BaseTaskStatusBinding sMessageView = DataBindingUtil.inflate(inflater, R.layout.item_section, parent, false);
                viewHolder = new MessageSectionViewHolder(sMessageView);
                break;
            case sectionUsernameType:
                BaseTaskStatusBinding sUsernameView = DataBindingUtil.inflate(inflater, R.layout.item_section, parent, false);
                viewHolder = new UsernameSectionViewHolder(sUsernameView);
                break;
            default:
                BaseChatItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_list, parent, false);
                viewHolder = new ChatViewHolder(binding);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UsernameSectionViewHolder) {
            ((UsernameSectionViewHolder) holder).bindUsernameSection();
        }

        if (holder instanceof MessageSectionViewHolder) {
            ((MessageSectionViewHolder) holder).bindMessageSection();
        }

        if (holder instanceof ChatViewHolder) {
            ((ChatViewHolder) holder).bind(chats.get(position), clickListener);
        }
    }

    /**
     * Sends no notification. Headers show the new text when next bound, as happens with the
     * replaceChats that follows during a search.
     */
    public void setSearchSummary(int usernameCount, int messageCount, String  keyword) {
        this.keyword = keyword;
        this.usernameCount = usernameCount + "";
        this.messageCount = messageCount + "";
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {
        private final BaseChatItemBinding binding;

        public ChatViewHolder(BaseChatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Chat details, OnChatClickListener clickListener) {
            // Reads the adapter's keyword at bind time, so rows bound after setSearchSummary show
            // the newest keyword.
            final ChatItemViewModel viewModel = new ChatItemViewModel(itemView, details, keyword, clickListener);
            binding.setItem(viewModel);
            binding.executePendingBindings();
        }
    }

    class UsernameSectionViewHolder extends RecyclerView.ViewHolder {
        private final BaseTaskStatusBinding binding;

        public UsernameSectionViewHolder(BaseTaskStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindUsernameSection() {
            // Formats section_desc_by_username with the name-match count and the keyword, both
            // held as strings.
            String message = itemView.getContext().getString(R.string.section_desc_by_username, usernameCount, keyword);
            final ChatSectionViewModel viewModel = new ChatSectionViewModel(message);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    class MessageSectionViewHolder extends RecyclerView.ViewHolder {
        private final BaseTaskStatusBinding binding;

        public MessageSectionViewHolder(BaseTaskStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindMessageSection() {
            String message = itemView.getContext().getString(R.string.section_desc_by_message, messageCount, keyword);
            final ChatSectionViewModel viewModel = new ChatSectionViewModel(message);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    public interface OnChatClickListener {
        void onChatClicked(QiscusChatRoom chatRoom);
    }
}
