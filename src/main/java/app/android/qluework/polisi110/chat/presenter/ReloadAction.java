/*
 * Endless-scroll listener that asks the fragment's view model to load the next page of reports
 * once the end of the list is reached.
 */
package app.android.qluework.polisi110.chat.presenter;

import app.android.qluework.polisi110.scroll.EndlessScrollListener;

class ReloadAction extends EndlessScrollListener {

    final ReportListFragment fragment;

    ReloadAction(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.viewModel.loadReports();
    }
}
