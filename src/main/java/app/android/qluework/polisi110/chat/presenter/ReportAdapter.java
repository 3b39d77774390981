/*
 * RecyclerView adapter for the report list that shows each entry as a shimmer placeholder, a
 * report row or a load-more row. The fragment feeds it through setItems: the first list is adopted
 * as it is, and later lists are diffed through IssueDiffCallback. Null entries are the
 * placeholders. Both clickable holder types share selectedPosition, so a tap on one row collapses
 * any other expanded row. Row taps go to the TaskClickListener with the issue id and the current
 * adapter position, and updateItem replaces a single issue in place.
 */
package app.android.qluework.polisi110.chat.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ReportLoadMoreBinding;
import app.android.qluework.polisi110.binding.ReportShimmerBinding;
import app.android.qluework.polisi110.binding.BaseIssueItemBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.chat.task.TaskAdapter;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row taps and is also bound into each row layout.
     */
    private TaskAdapter.TaskClickListener listener;
    /**
     * Package-visible so IssueDiffCallback can read the old list. It stays null until the first
     * setItems. After that, the same list object is cleared and refilled rather than replaced.
     */
    List<Issue> items;
    /**
     * Adapter position of the expanded row, or -1 when no row is expanded. It is compared with the
     * bound position to set the description or details flag.
     */
    private Integer selectedPosition = -1;


    public ReportAdapter(TaskAdapter.TaskClickListener taskType) {
        listener = taskType;
    }

    /**
     * Returns the live list, so a caller that changes an item must also notify the adapter, as the
     * fragment's retry handler does.
     */
    public List<Issue> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null entry is type 1 or type 2 under the rule below. A null entry, which the
        // fragment uses as a loading placeholder, is type 0.
        if ((items == null && items.size() != 0) || items.get(position) != null) {
            // The last item gets type 2 unless it is flagged getNoNeedLoadMore or the list is
            // shorter than pageSizeSmall. pageSizeSmall must parse as an int. If it were "10",
            // 8 items would leave the last row (position 7, 8 < 10) as type 1, while 10 items
            // would make position 9 type 2.
            if (position == items.size() - 1 && !items.get(position).getNoNeedLoadMore()) {
                if (position + 1 < Integer.parseInt(AppConstants.pageSizeSmall)) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * The first call adopts the given list object and reports it as an insertion at 0. Later calls
     * compute the diff before copying, then copy the new entries into the existing list and
     * dispatch the changes. Example: five placeholders replaced by three issues yields five
     * removals and three insertions.
     */
    public void setItems(List<Issue> tasks) {
        if (items == null) {
            items = tasks;
            notifyItemRangeInserted(0, tasks.size());
        } else {
            IssueDiffCallback diffCallback = new IssueDiffCallback(this, tasks);
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);
            // This must come after calculateDiff, because clearing first would make the old list
            // look empty to the callback.
            items.clear();
            items.addAll(tasks);
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types map to layouts: 0 is the shimmer, 1 is the report row, and anything else is
        // the load-more row.
        if (viewType == 0) {
            ReportShimmerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_report_shimmer, parent, false);
            return new ShimmerViewHolder(binding);
        } else if (viewType == 1) {
            BaseIssueItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_report, parent, false);
            return new ReportViewHolder(binding);
        } else {
            ReportLoadMoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_report_load_more, parent, false);
            return new LoadMoreViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        // Zero before the first setItems, so the list shows nothing until the fragment supplies
        // placeholders or data.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 0 rows bind nothing. Types 1 and 2 fill matching fields, but on different bindings
        // with different names.
        switch (holder.getItemViewType()) {
            case 0:
                break;
            case 1:
                ReportViewHolder itemViewHolder = (ReportViewHolder) holder;
                itemViewHolder.binding.setIssue(items.get(position));
                // True only for the row whose position equals selectedPosition.
                itemViewHolder.binding.setShowDescription(selectedPosition == position);
                itemViewHolder.binding.setMediaItem(listener);
                // getFiles() must not be null here. An issue with any attached file hides the
                // actions, and one with no files shows them.
                if (items.get(position).getFiles().size() > 0) {
                    itemViewHolder.binding.setShowActions(false);
                } else {
                    itemViewHolder.binding.setShowActions(true);
                }
                // Status colour: waitStatus is red, processStatus is wheat, and any other type
                // is green.
                if (items.get(position).getProgress().getType().equals(AppConstants.waitStatus)) {
                    itemViewHolder.binding.overlayLayout.setBackgroundResource(R.drawable.circle_solid_red);
                } else if (items.get(position).getProgress().getType().equals(AppConstants.processStatus)) {
                    itemViewHolder.binding.overlayLayout.setBackgroundResource(R.drawable.circle_solid_wheat);
                } else {
                    itemViewHolder.binding.overlayLayout.setBackgroundResource(R.drawable.circle_solid_green);
                }
                // The position is read when the tap happens, not captured at bind time, because
                // rows can shift after binding. A value of -1 means the holder has no current
                // adapter position, so the tap is dropped.
                itemViewHolder.itemView.setOnClickListener(view -> {
                    int currentPosition = itemViewHolder.getAdapterPosition();
                    if (currentPosition == -1) return;
                    listener.onTaskClick(items.get(currentPosition).getId(), currentPosition);
                });
                // Applies the bindings immediately, so the row shows its new data in this layout
                // pass.
                itemViewHolder.binding.executePendingBindings();
                break;
            case 2:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // The load-more row shows the same issue data through its own field names:
                // showDetails, editable and reportType.
                loadMoreViewHolder.binding.setIssue(items.get(position));
                loadMoreViewHolder.binding.setShowDetails(selectedPosition == position);
                loadMoreViewHolder.binding.setReportType(listener);
                if (items.get(position).getFiles().size() > 0) {
                    loadMoreViewHolder.binding.setEditable(false);
                } else {
                    loadMoreViewHolder.binding.setEditable(true);
                }
                // Same status-colour rule as type 1, applied to detailsContainer.
                if (items.get(position).getProgress().getType().equals(AppConstants.waitStatus)) {
                    loadMoreViewHolder.binding.detailsContainer.setBackgroundResource(R.drawable.circle_solid_red);
                } else if (items.get(position).getProgress().getType().equals(AppConstants.processStatus)) {
                    loadMoreViewHolder.binding.detailsContainer.setBackgroundResource(R.drawable.circle_solid_wheat);
                } else {
                    loadMoreViewHolder.binding.detailsContainer.setBackgroundResource(R.drawable.circle_solid_green);
                }
                loadMoreViewHolder.itemView.setOnClickListener(view -> {
                    int currentPosition = loadMoreViewHolder.getAdapterPosition();
                    if (currentPosition == -1) return;
                    listener.onTaskClick(items.get(currentPosition).getId(), currentPosition);
                });
                loadMoreViewHolder.binding.executePendingBindings();
                break;
        }
    }

    /**
     * Replaces and rebinds one row only when the position is below the item count. With 10 items,
     * position 9 is updated and position 10 is ignored.
     */
    public void updateItem(Issue issue, Integer position) {
        if (position < getItemCount()) {
            items.set(position, issue);
            notifyItemChanged(position);
        }
    }

    /**
     * Tapping the overlay or the video label toggles this row's description. Taps are ignored
     * while getAdapterPosition() returns -1.
     */
    class ReportViewHolder extends RecyclerView.ViewHolder {

        final BaseIssueItemBinding binding;

        public ReportViewHolder(BaseIssueItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Tapping the expanded row clears the selection and hides its text directly. Tapping
            // another row rebinds the previous selection so it collapses, then rebinds this row so
            // it expands. With row 2 open, a tap on row 5 notifies row 2 and then row 5.
            this.binding.overlayLayout.setOnClickListener(v -> {
                if (getAdapterPosition() == -1) return;
                if (selectedPosition == getAdapterPosition()) {
                    selectedPosition = -1;
                    binding.setShowDescription(false);
                } else {
                    ReportAdapter.this.notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    ReportAdapter.this.notifyItemChanged(selectedPosition);
                }
            });

            // The video label toggles the same shared selection as the overlay.
            this.binding.videoView.getLabel().setOnClickListener(v -> {
                if (getAdapterPosition() == -1) return;
                if (selectedPosition == getAdapterPosition()) {
                    selectedPosition = -1;
                    binding.setShowDescription(false);
                } else {
                    ReportAdapter.this.notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    ReportAdapter.this.notifyItemChanged(selectedPosition);
                }
            });

        }
    }

    /**
     * Load-more row holder. Its details container and media label toggle the shared
     * selectedPosition exactly as report rows do, but drive showDetails instead of
     * showDescription.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        final ReportLoadMoreBinding binding;

        public LoadMoreViewHolder(ReportLoadMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.detailsContainer.setOnClickListener(v -> {
                if (getAdapterPosition() == -1) return;
                if (selectedPosition == getAdapterPosition()) {
                    selectedPosition = -1;
                    binding.setShowDetails(false);
                } else {
                    ReportAdapter.this.notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    ReportAdapter.this.notifyItemChanged(selectedPosition);
                }
            });

            this.binding.mediaView.getLabel().setOnClickListener(v -> {
                if (getAdapterPosition() == -1) return;
                if (selectedPosition == getAdapterPosition()) {
                    selectedPosition = -1;
                    binding.setShowDetails(false);
                } else {
                    ReportAdapter.this.notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    ReportAdapter.this.notifyItemChanged(selectedPosition);
                }
            });

        }
    }

    /**
     * Holds the placeholder layout and binds no data.
     */
    class ShimmerViewHolder extends RecyclerView.ViewHolder {

        final ReportShimmerBinding binding;

        public ShimmerViewHolder(ReportShimmerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
