/*
 * Forwards a long click on an item view to the adapter's listener, together with the position
 * captured when the view was bound.
 */
package app.android.qluework.polisi110.ui.photo;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {

    final BaseDiffAdapter adapter;
    final int position;

    ItemLongClickListener(BaseDiffAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(v, position);
        // Returning true consumes the long press.
        return true;
    }
}
