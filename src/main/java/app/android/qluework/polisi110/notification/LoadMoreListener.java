/*
 * Passes the endless-scroll trigger on to the fragment's view model, which requests the next
 * notification page.
 */
package app.android.qluework.polisi110.notification;

import app.android.qluework.polisi110.scroll.EndlessScrollListener;

class LoadMoreListener extends EndlessScrollListener {
    final NotificationFragment fragment;

    LoadMoreListener(NotificationFragment frag) {
        fragment = frag;
    }

    @Override
    public void onLoadMore() {
        fragment.viewModel.loadNotifications();
    }
}
