/*
 * Turns a view click into a Callback call that also carries the position stored at construction,
 * so a single handler can serve every row of a list.
 */
package app.android.qluework.polisi110.chat.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface Callback {
        void onItemClicked(int position, View view);

    }
    final int position;

    final Callback callback;

    public ClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClicked(position, view);
    }

}
