/*
 * Compares the adapter's current issues with an incoming list so DiffUtil can compute row changes.
 * The old list is read live from the adapter, so the diff must be computed before the adapter
 * swaps its contents, as updateIssues does.
 */
package app.android.qluework.polisi110.chat.task;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.remote.model.reports.Issue;

import java.util.List;
import java.util.Objects;

class IssueDiffCallback extends DiffUtil.Callback {

	final TaskAdapter adapter;
	final List newList;

	IssueDiffCallback(TaskAdapter adapter, List newList) {
		this.adapter = adapter;
		this.newList = newList;
	}

	@Override
	public int getOldListSize() {
		return adapter.issues.size();
	}

	@Override
	public int getNewListSize() {
		return newList.size();
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		Issue newIssue = (Issue) newList.get(newItemPosition);
		Issue oldIssue = adapter.issues.get(oldItemPosition);
		// Null entries, which are the loading placeholders, never match. Swapping placeholders for
		// real issues therefore yields removals and insertions rather than changes.
		return oldIssue != null && newIssue != null
				&& newIssue.hashCode() == oldIssue.hashCode();
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		Issue newIssue = (Issue) newList.get(newItemPosition);
		Issue oldIssue = adapter.issues.get(oldItemPosition);

		return oldIssue != null && newIssue != null
				&& Objects.equals(oldIssue.getId(), newIssue.getId());
	}
}
