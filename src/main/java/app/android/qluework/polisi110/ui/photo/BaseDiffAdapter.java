/*
 * Base RecyclerView adapter whose items live in a SortedList ordered by compareItems. The list
 * reports inserts, removals, moves and changes through AdapterListCallback into the onRange hooks
 * here. Clicks and long clicks are wired per item view to one shared
 * CommentAdapter.ItemClickListener.
 */
package app.android.qluework.polisi110.ui.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.android.qluework.polisi110.ui.chat.chatroom.comments.CommentAdapter;

public abstract class BaseDiffAdapter<Item, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    // Sorted item list that reports its changes back to this adapter
    private SortedList<Item> differ = new SortedList<>(getItemClass(), new AdapterListCallback(this));

    CommentAdapter.ItemClickListener listener;

    /**
     * Called from the field initializer during base construction, before any subclass fields are
     * set, so an implementation must not read them.
     */
    protected abstract Class<Item> getItemClass();

    public SortedList<Item> getDiffer() {
        return differ;
    }

    protected boolean areContentsTheSame(Item oldItem, Item newItem) {
        return oldItem.equals(newItem);
    }

    protected boolean areItemsTheSame(Item oldItem, Item newItem) {
        return oldItem.equals(newItem);
    }

    protected abstract int compareItems(Item item1, Item item2);

    /**
     * The range hooks do nothing by default, so a subclass must override them, for example with
     * notifyItemRangeInserted, for list changes to appear.
     */
    protected void onRangeChanged(int position, int count) {

    }

    protected void onRangeMoved(int position, int count) {

    }

    protected void onRangeInserted(int position, int count) {

    }

    protected void onRangeRemoved(int position, int count) {
    }

    @Override
    public int getItemCount() {
        return differ.size();
    }

    public int indexOf(Item data) {
        if (differ == null) return -1;

        // Scans from the end and returns the index of the last equal item, or -1 if there is none.
        for (int i = differ.size() - 1; i >= 0; i--) {
            if (differ.get(i).equals(data)) {
                return i;
            }
        }

        return -1;
    }

    public void setListener(CommentAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The position is fixed when these listeners are created, and listener must be set before any
     * click or long click arrives.
     */
    public void setItemListeners(View view, int position) {
        view.setOnClickListener(new ItemViewClickListener(this, position));
        view.setOnLongClickListener(new ItemLongClickListener(this, position));
    }
}
