/*
 * Forwards each load-more signal from the endless scroll listener to the fragment's view model,
 * which is read at call time.
 */
package app.android.qluework.polisi110.contact.model;

import app.android.qluework.polisi110.scroll.EndlessScrollListener;

class LoadMoreListener extends EndlessScrollListener {

    final ContactChatFragment fragment;

    LoadMoreListener(ContactChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.viewModel.loadMore();
    }

}
