/*
 * Forwards a swipe-to-refresh gesture to EulaActivity.loadEula; EulaWebViewClient's onPageStarted
 * then clears the spinner.
 */
package app.android.qluework.polisi110.ui.setting.eula;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class EulaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final EulaActivity activity;

    EulaRefreshListener(EulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadEula();
    }
}
