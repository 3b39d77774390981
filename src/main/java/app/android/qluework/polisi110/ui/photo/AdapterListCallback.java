/*
 * Bridges SortedList callbacks to BaseDiffAdapter: equality and ordering questions go to the
 * adapter's comparison methods, and change reports go to its range hooks. The raw types mean items
 * pass through as Object.
 */
package app.android.qluework.polisi110.ui.photo;

import androidx.recyclerview.widget.SortedList;

class AdapterListCallback extends SortedList.Callback {
    final BaseDiffAdapter adapter;

    AdapterListCallback(BaseDiffAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return adapter.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return adapter.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public void onChanged(int position, int count) {
        adapter.onRangeChanged(position, count);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return adapter.compareItems(o1, o2);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.onRangeRemoved(position, count);
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.onRangeInserted(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // The from and to positions from onMoved arrive unchanged in onRangeMoved's two
        // parameters.
        adapter.onRangeMoved(fromPosition, toPosition);
    }
}
