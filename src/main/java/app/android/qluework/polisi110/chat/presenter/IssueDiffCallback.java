package app.android.qluework.polisi110.chat.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.remote.model.reports.Issue;

import java.util.List;

/**
 * Diffs the adapter's current items (old) against a new list. a() sizes the new list and b() sizes
 * the old one.
 */
class IssueDiffCallback extends DiffUtil.Callback {

    final ReportAdapter adapter;
    final List newList;

    IssueDiffCallback(ReportAdapter adapter, List newList) {
        this.adapter = adapter;
        this.newList = newList;
    }

    @Override
    public int a() {
        return newList.size();
    }

    @Override
    public int b() {
        return adapter.items.size();
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        Issue newItem = (Issue) newList.get(newItemPosition);
        Issue oldItem = adapter.items.get(oldItemPosition);
        // Null entries never match in either check. This check compares hash codes.
        return oldItem != null && newItem != null && newItem.hashCode() == oldItem.hashCode();
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        Issue newItem = (Issue) newList.get(newItemPosition);
        Issue oldItem = adapter.items.get(oldItemPosition);
        // Rows match here when their ids are equal.
        return oldItem != null && newItem != null && TextUtils.equals(oldItem.getId(), newItem.getId());
    }
}
