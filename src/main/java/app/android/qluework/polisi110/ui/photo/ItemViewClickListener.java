/*
 * Forwards a click to the adapter's listener with the position captured when this listener was
 * created; adapter.listener must already be set.
 */
package app.android.qluework.polisi110.ui.photo;

import android.view.View;

class ItemViewClickListener implements View.OnClickListener {
    final BaseDiffAdapter adapter;
    final int position;

    ItemViewClickListener(BaseDiffAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, position);
    }
}
