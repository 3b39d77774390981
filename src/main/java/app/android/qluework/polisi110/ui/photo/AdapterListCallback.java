package app.android.qluework.polisi110.ui.photo;

import androidx.recyclerview.widget.U;

/**
 * Forwards every sorted-list callback to the adapter's hooks, so subclasses alone decide identity,
 * equality, order and how changes are shown.
 */
class AdapterListCallback extends U.a_2 {
    final BaseDiffAdapter adapter;

    AdapterListCallback(BaseDiffAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        return adapter.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return adapter.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public void c(int position, int count) {
        adapter.onRangeChanged(position, count);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return adapter.compareItems(o1, o2);
    }

    @Override
    public void d(int position, int count) {
        adapter.onRangeRemoved(position, count);
    }

    @Override
    public void a(int position, int count) {
        adapter.onRangeInserted(position, count);
    }

    @Override
    public void b(int fromPosition, int toPosition) {
        // The second value is the target position, even though the adapter's hook names that
        // parameter count.
        adapter.onRangeMoved(fromPosition, toPosition);
    }
}
