/*
 * Shows a list of issues using three row layouts: a shimmer placeholder for null entries, a normal
 * task row, and a task row with a load-more footer for the last item of a full page. updateIssues
 * replaces the list through DiffUtil, and the cursor string passed with it is bound as every row's
 * description. Only one row at a time can be expanded, tracked by selectedPosition. Row taps go to
 * the TaskClickListener with the issue id and its current position.
 */
package app.android.qluework.polisi110.chat.task;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AbstractLabelBinding;
import app.android.qluework.polisi110.binding.IssueBaseBinding;
import app.android.qluework.polisi110.binding.IssueProgressBaseBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	TaskClickListener clickListener;
	List<Issue> issues;
	/**
	 * Holds the string passed with the latest list; TaskListFragment passes the query, and
	 * placeholder lists pass null.
	 */
	private String cursor;
	/**
	 * Position of the expanded row, or -1 when none. onBindViewHolder shows the expanded part only
	 * on this row.
	 */
	private Integer selectedPosition = -1;

	public TaskAdapter(TaskClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public List<Issue> getIssues() {
		return issues;
	}

	@Override
	public int getItemViewType(int position) {
		// Null entries are the placeholders added while a refresh is pending, and they map to the
		// shimmer layout.
		if (issues == null && issues.size() == 0
			|| issues.get(position) == null) {
			return 0;
		}
		else {
			// The last row gets type 2 only if it still needs load-more and the list holds at
			// least pageSizeSmall items. For a page size of 10, a 10-item list's last row gives 9
			// + 1 = 10, which is not below 10, so type 2. A 7-item list's last row gives 7, which
			// is below 10, so type 1.
			if (position == issues.size() - 1
				&& !issues.get(position).getNoNeedLoadMore()) {
				if (position + 1 < Integer.parseInt(AppConstants.pageSizeSmall)) {
					return 1;
				} else {
					return 2;
				}
			} else {
				return 1;
			}
		}
	}

	public void removeItem(int position) {
		if (position < getItemCount()) {
			issues.remove(position);
			notifyItemRemoved(position);
			// Rebinds the rows that shifted up, so state tied to their position is redrawn.
			notifyItemRangeChanged(position, getItemCount());
		}
	}

	public void updateIssues(List<Issue> newIssues, String cursor) {
		if (issues == null) {
			// The first list is kept as given, not copied, so the later clear and addAll act on
			// the caller's list.
			issues = newIssues;
			this.cursor = cursor;
			notifyItemRangeInserted(0, newIssues.size());
		} else {
			// The diff reads issues before it is cleared. Computing it after the clear and addAll
			// would compare the new list with itself.
			DiffUtil.DiffResult result = DiffUtil
					.calculateDiff(new IssueDiffCallback(this, newIssues));
			issues.clear();
			issues.addAll(newIssues);
			this.cursor = cursor;
			result.dispatchUpdatesTo(this);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			AbstractLabelBinding shimmerBinding = DataBindingUtil
					.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_task_shimmer,
							parent, false);
			return new ShimmerViewHolder(shimmerBinding);
		}
		else if (viewType == 1) {
			IssueBaseBinding binding = DataBindingUtil
					.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_task, parent,
							false);
			return new IssueViewHolder(binding);
		}
		else {
			IssueProgressBaseBinding binding = DataBindingUtil
					.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_task_load_more,
							parent, false);
			return new LoadMoreViewHolder(binding);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		switch (holder.getItemViewType()) {
			case 1:
				IssueViewHolder issueViewHolder = (IssueViewHolder) holder;
				issueViewHolder.binding.setIssue(issues.get(position));
				issueViewHolder.binding.setDescription(cursor);
				issueViewHolder.binding.setPresenter(clickListener);

				// expand layout background
				issueViewHolder.binding.setVisible(selectedPosition == position);

				// set background for label
				if (issues.get(position).getProgress().getType().equals(AppConstants.waitStatus)) {
					// Rows whose progress type equals AppConstants.waitStatus get a red label; all
					// others get wheat.
					issueViewHolder.binding.container.setBackgroundResource(R.drawable.circle_solid_red);
				} else {
					issueViewHolder.binding.container.setBackgroundResource(R.drawable.circle_solid_wheat);
				}

				// set onclick
				issueViewHolder.itemView.setOnClickListener(view -> {
					// Rereads the holder's position at tap time, since the bound position goes
					// stale after inserts or removals.
					int currentPosition = issueViewHolder.getAdapterPosition();
					if (currentPosition == RecyclerView.NO_POSITION) return;
					clickListener.onTaskClick(issues.get(currentPosition).getId(), currentPosition);
				});

				issueViewHolder.binding.executePendingBindings();
				break;
			// Same binding as case 1 on the layout with the load-more footer; type 0 rows bind
			// nothing.
			case 2:
				LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
				loadMoreViewHolder.binding.setIssue(issues.get(position));
				loadMoreViewHolder.binding.setDescription(cursor);
				loadMoreViewHolder.binding.setPresenter(clickListener);

				// expand layout background
				loadMoreViewHolder.binding.setVisible(selectedPosition == position);

				// set background for label
				if (issues.get(position).getProgress().getType().equals(AppConstants.waitStatus)) {
					loadMoreViewHolder.binding.container.setBackgroundResource(R.drawable.circle_solid_red);
				} else {
					loadMoreViewHolder.binding.container.setBackgroundResource(R.drawable.circle_solid_wheat);
				}

				// set onclick
				loadMoreViewHolder.itemView.setOnClickListener(view -> {
					int currentPosition = loadMoreViewHolder.getAdapterPosition();
					if (currentPosition == RecyclerView.NO_POSITION) return;
					clickListener.onTaskClick(issues.get(currentPosition).getId(), currentPosition);
				});

				loadMoreViewHolder.binding.executePendingBindings();
				break;
		}
	}

	@Override
	public int getItemCount() {
		return issues == null ? 0 : issues.size();
	}

	public void replaceIssue(Issue issue, Integer position) {

		// Positions at or past the end are ignored, as in removeItem.
		if (position < getItemCount()) {
			issues.set(position, issue);
			notifyItemChanged(position);
		}
	}

	public interface TaskClickListener {
		void onTaskClick(String id, Integer position);
	}

	static class ShimmerViewHolder extends RecyclerView.ViewHolder {
		final AbstractLabelBinding binding;

		public ShimmerViewHolder(AbstractLabelBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * The holders are inner classes so their click handlers can read and change selectedPosition
	 * and notify the adapter.
	 */
	class IssueViewHolder extends RecyclerView.ViewHolder {
		final IssueBaseBinding binding;

		public IssueViewHolder(IssueBaseBinding binding) {
			super(binding.getRoot());

			this.binding = binding;

			// expand layout onclick
			binding.container.setOnClickListener(view -> {
				if (getAdapterPosition() == RecyclerView.NO_POSITION)
					return;

				// Tapping the expanded row collapses it in place without a rebind. Tapping another
				// row rebinds the old and new positions, so only the new one shows as expanded.
				if (selectedPosition == getAdapterPosition()) {
					selectedPosition = RecyclerView.NO_POSITION;
					binding.setVisible(false);
					return;
				}

				notifyItemChanged(selectedPosition);
				selectedPosition = getAdapterPosition();
				notifyItemChanged(selectedPosition);
			});
		}
	}

	class LoadMoreViewHolder extends RecyclerView.ViewHolder {
		final IssueProgressBaseBinding binding;

		public LoadMoreViewHolder(IssueProgressBaseBinding binding) {
			super(binding.getRoot());
			this.binding = binding;

			// expand layout onclick
			binding.container.setOnClickListener(view -> {
				if (getAdapterPosition() == RecyclerView.NO_POSITION)
					return;

				if (selectedPosition == getAdapterPosition()) {
					selectedPosition = RecyclerView.NO_POSITION;
					binding.setVisible(false);
					return;
				}

				notifyItemChanged(selectedPosition);
				selectedPosition = getAdapterPosition();
				notifyItemChanged(selectedPosition);
			});
		}
	}

}
