/*
 * Shows the selected contacts, each with a close icon that reports its position to an
 * ItemClickListener. The adapter keeps its own copy of the users. updateUsers fills an empty
 * adapter directly and otherwise diffs the old copy against the incoming list with
 * UserDiffCallback before replacing it. Each row binds through a ContactItemViewModel, and the
 * signed-in user's row has no close icon.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ItemSelectedContactBinding;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.ui.chat.creategroup.ContactItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectedContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so UserDiffCallback can read the old list directly during a diff.
     */
    final List<User> users = new ArrayList<>();
    private final ItemClickListener listener;

    public SelectedContactAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectedContactBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_selected_contact,
                parent,
                false);
        return new SelectedContactViewHolder(binding);
    }

    public void updateUsers(List<User> users) {
        // The first non-empty fill skips diffing and announces the whole range as inserted.
        if (this.users.isEmpty() && !users.isEmpty()) {
            this.users.addAll(users);
            notifyItemRangeInserted(0, users.size());
            return;
        }

        // The diff must be computed while this.users still holds the old list, because the
        // callback reads it. Clearing first would make every item look inserted.
        UserDiffCallback callback = new UserDiffCallback(this, users);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        this.users.clear();
        this.users.addAll(users);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectedContactViewHolder) {
            SelectedContactViewHolder viewHolder = (SelectedContactViewHolder) holder;
            viewHolder.bind(users.get(position), listener);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class SelectedContactViewHolder extends RecyclerView.ViewHolder {
        private final ItemSelectedContactBinding binding;

        public SelectedContactViewHolder(ItemSelectedContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(User user, ItemClickListener listener) {
            ContactItemViewModel viewModel = new ContactItemViewModel(user);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();

            // the signed-in user gets no remove button
            if (Preferences.getProfile().getId().equals(user.getId())) {
                binding.closeIcon.setVisibility(View.GONE);
            } else {
                binding.closeIcon.setVisibility(View.VISIBLE);
                binding.closeIcon.setOnClickListener(v -> {
                    // The position is read at click time, so it stays correct after earlier rows
                    // were removed.
                    listener.onItemClick(getAdapterPosition());
                });
            }
        }
    }
}
