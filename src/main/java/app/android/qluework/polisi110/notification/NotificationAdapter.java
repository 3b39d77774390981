/*
 * Shows notifications in a list where a null entry stands for a loading placeholder and the last
 * entry may use a load-more layout. setNotifications either takes the first list or diffs the new
 * list against the current one through NotificationDiffCallback and copies it in. getItemViewType
 * picks a row kind per position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder binds real notifications. Taps are forwarded by adapter position to the
 * OnItemClickListener given at construction.
 */
package app.android.qluework.polisi110.notification;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ProfileInfoBaseBinding;
import app.android.qluework.polisi110.binding.LoadingBinding;
import app.android.qluework.polisi110.binding.ReportItemBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.db.model.notification.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnItemClickListener listener;
    /**
     * The adapter owns this list: later updates copy entries into it rather than replacing it.
     */
    List<Notification> notifications = new ArrayList<>();

    public NotificationAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<Notification> notifications)
    {
        if(this.notifications == null)
        {
            this.notifications = notifications;
            notifyItemRangeInserted(0,notifications.size());
        }
        else
        {
            // The diff must be computed before clear(), because the callback reads this list as
            // the old side; clearing first would make the old size zero and turn every update into
            // plain inserts.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NotificationDiffCallback(NotificationAdapter.this, notifications));
            this.notifications.clear();
            this.notifications.addAll(notifications);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row kinds: 0 is a shimmer placeholder for a null entry, 2 is the last notification drawn
        // with the load-more layout, and 1 is an ordinary notification.
        if((notifications != null || notifications.size()==0)&&notifications.get(position)==null)
            return 0;
        else if (position == notifications.size() -1 && (notifications.get(position).getNoNeedLoadMore() == false) ) {
            // For the last row, position + 1 equals the list size, so a list shorter than
            // pageSizeSmall gets no load-more layout; once the fragment sets noNeedLoadMore on
            // that item, the row falls back to kind 1.
            if(position + 1 < Integer.parseInt(AppConstants.pageSizeSmall)) {
                return 1;
            }else{
                return 2;
            }
        }
        else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            LoadingBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification_shimmer, parent, false);
            return new ShimmerViewHolder(loadingBinding);
        }

        else if((viewType == 2)){
            ProfileInfoBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification_loadmore, parent, false);
            return new LoadMoreViewHolder(binding);
        }
        else {
            ReportItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification, parent, false);
            return new NotificationViewHolder(binding);
        }
    }


    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Shimmer holders are not bound, since their entries are null and carry no data.
            if(holder instanceof NotificationViewHolder)
                ((NotificationViewHolder) holder).bind(notifications.get(position));
            else if(holder instanceof LoadMoreViewHolder)
                ((LoadMoreViewHolder) holder).bind(notifications.get(position));
    }

    /**
     * Receives the adapter position of the tapped row, which the fragment passes to the view model
     * as an index into its notification list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        final ReportItemBinding binding;

        public NotificationViewHolder(ReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Notification item) {
            // A fresh item view model is built on every bind because it copies the notification's
            // values once and does not follow later changes such as the seen flag.
            NotificationItemViewModel viewModel = new NotificationItemViewModel(item);
            this.binding.setReportItem(viewModel);
            this.itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            binding.executePendingBindings();
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        final ProfileInfoBaseBinding binding;

        public LoadMoreViewHolder(ProfileInfoBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds the same notification data as a normal row, only through the load-more layout.
         */
        public void bind(final Notification item) {
            NotificationItemViewModel viewModel = new NotificationItemViewModel(item);
            this.binding.setUser(viewModel);
            this.itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            binding.executePendingBindings();
        }
    }

    static class ShimmerViewHolder extends RecyclerView.ViewHolder {
        final LoadingBinding binding;

        public ShimmerViewHolder(LoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
