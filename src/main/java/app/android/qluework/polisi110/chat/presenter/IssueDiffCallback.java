/*
 * DiffUtil callback that compares the adapter's live list (old) with an incoming list, so setItems
 * can send specific change notifications. Rows match by id and count as unchanged when their hash
 * codes agree. A null placeholder row never matches anything, so replacing placeholders with data
 * removes and inserts every row.
 */
package app.android.qluework.polisi110.chat.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.remote.model.reports.Issue;

import java.util.List;

/**
 * Diffs the adapter's current items (old) against a new list. getNewListSize() sizes the new
 * list and getOldListSize() sizes the old one.
 */
class IssueDiffCallback extends DiffUtil.Callback {

    final ReportAdapter adapter;
    final List newList;

    IssueDiffCallback(ReportAdapter adapter, List newList) {
        this.adapter = adapter;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return adapter.items.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Issue newItem = (Issue) newList.get(newItemPosition);
        // Reads adapter.items directly, so the diff must be calculated before the adapter replaces
        // its contents.
        Issue oldItem = adapter.items.get(oldItemPosition);
        // Equal hash codes count as unchanged content, so Issue.hashCode decides which matched
        // rows get rebound.
        return oldItem != null && newItem != null && newItem.hashCode() == oldItem.hashCode();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Issue newItem = (Issue) newList.get(newItemPosition);
        Issue oldItem = adapter.items.get(oldItemPosition);
        // TextUtils.equals also treats two null ids as the same item.
        return oldItem != null && newItem != null && TextUtils.equals(oldItem.getId(), newItem.getId());
    }
}
