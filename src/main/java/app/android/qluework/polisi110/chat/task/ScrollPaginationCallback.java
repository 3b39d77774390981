/*
 * Asks the fragment's view model for the next page each time the endless scroll listener reaches
 * the end of the list.
 */
package app.android.qluework.polisi110.chat.task;

import app.android.qluework.polisi110.scroll.EndlessScrollListener;

class ScrollPaginationCallback extends EndlessScrollListener {

	final TaskListFragment fragment;

	ScrollPaginationCallback(TaskListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		fragment.viewModel.loadMore();
	}
}
