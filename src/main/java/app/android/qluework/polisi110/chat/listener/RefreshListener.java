/*
 * Forwards a swipe-to-refresh gesture to a Callback along with the position fixed at construction,
 * since the refresh event itself carries no information about which item triggered it.
 */
package app.android.qluework.polisi110.chat.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public interface Callback {
        void onItemRefreshed(int position);

    }

    final int position;

    final Callback callback;

    public RefreshListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.onItemRefreshed(position);
    }

}
