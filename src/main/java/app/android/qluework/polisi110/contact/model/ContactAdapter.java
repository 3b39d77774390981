/*
 * Shows a contact list in a RecyclerView, where each User row is drawn with one of three layouts
 * chosen by its id: "-99" gives the new-group row, "-1" gives a loading row, and any other id
 * gives a contact row. updateUsers copies the given list into the adapter's own users list and
 * stores the search keyword, which contact rows read when they bind. A first non-empty load is
 * announced as a plain range insert, and every other update is diffed through UserDiffCallback.
 * Taps on contact and new-group rows go to the ContactItemListener given at construction.
 */
package app.android.qluework.polisi110.contact.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AbstractProfileBinding;
import app.android.qluework.polisi110.data.remote.model.user.User;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned copy of the rows. UserDiffCallback reads it directly as the old list, so it
     * must still hold the previous rows while a diff is computed.
     */
    List<User> users = new ArrayList<>();
    private String searchQuery;
    /**
     * Constant 0, used both as the new-group view type and as a case label in onCreateViewHolder.
     */
    private final int defaultPosition = 0;
    private final ContactItemListener listener;

    public ContactAdapter(ContactItemListener listener) {
        this.listener = listener;
    }

    public void updateUsers(List<User> newUsers, String keyword) {

        // Going from empty to non-empty needs no diff, because every row is new and one insert
        // from position 0 covers them all.
        if (users.isEmpty() && !newUsers.isEmpty()) {

            users.addAll(newUsers);
            searchQuery = keyword;
            notifyItemRangeInserted(0, newUsers.size());

        } else {

            // The diff must be computed before users is cleared, because the callback reads the
            // old rows from this adapter. For example, old [-99, a, b] and new [-99, a, b, c]
            // yields one insert at position 3.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new UserDiffCallback(this, newUsers));
            users.clear();
            users.addAll(newUsers);
            searchQuery = keyword;
            result.dispatchUpdatesTo(this);

        }
    }

    @Override
    public int getItemViewType(int position) {

        int viewType = 0;

        // "-99" marks the new-group row, "-1" the loading row
        switch (users.get(position).getId()) {
            case ("-1"):
                viewType = 2;
                break;
            case ("-99"):
                viewType = defaultPosition;
                break;
            default:
                viewType = 1;
                break;
        }

        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // Maps the types from getItemViewType back to layouts: 0 is the new-group row, 2 is the
        // loading row, and anything else is a data-bound contact row.
        switch (viewType) {
            case (defaultPosition):
                View viewNewGroup = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_group_chat, parent, false);
                viewHolder = new NewGroupViewHolder(viewNewGroup);
                break;
            case (2):
                View viewLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_loading, parent, false);
                viewHolder = new LoadingViewHolder(viewLoading);
                break;
            default:
                AbstractProfileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_contact, parent, false);
                viewHolder = new ContactViewHolder(binding);
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).bind(users.get(position), listener);
        } else if (holder instanceof NewGroupViewHolder) {
            ((NewGroupViewHolder) holder).bind(listener);
        }
    }

    /**
     * Declared as a non-static inner class so that bind can read the adapter's current
     * searchQuery.
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {

        private final AbstractProfileBinding binding;

        public ContactViewHolder(AbstractProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(User user, @NonNull ContactItemListener listener) {
            // A fresh item model is built on each bind, so a recycled holder shows the keyword in
            // force at bind time.
            UserItemViewModel viewModel = new UserItemViewModel(user, searchQuery);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
            // The listener is replaced on every bind, so it always captures the user now shown.
            itemView.setOnClickListener(v -> {
                listener.onContactClick(user, binding.ivAvatar);
            });
        }

    }

    class NewGroupViewHolder extends RecyclerView.ViewHolder {

        public NewGroupViewHolder(View view) {
            super(view);
        }

        public void bind(@NonNull ContactItemListener listener) {
            itemView.setOnClickListener(v -> {
                listener.onNewGroupClick();
            });
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
        }

    }

    public interface ContactItemListener {
        void onContactClick(User user, View ivAvatar);

        void onNewGroupClick();
    }

}
