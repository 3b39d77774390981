package app.android.qluework.polisi110.ui.setting.eula;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps only one of the progress bar and the page visible during a load. The no-connection layout
 * is hidden in every callback that touches visibility, except the load error callbacks, which show it.
 */
class EulaWebViewClient extends WebViewClient {

    final EulaActivity activity;

    private boolean loadFailed;

    EulaWebViewClient(EulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadFailed) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.noConnectionLayout.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Stops the swipe spinner at load start, since the progress bar takes over from here.
        activity.swipeRefresh.setRefreshing(false);
        loadFailed = false;
        activity.noConnectionLayout.setVisibility(View.GONE);
        activity.webView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * API 23+ overload. Like the older overload below, it logs the error code and shows the
     * no-connection layout, here only when the main frame failed.
     */
    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Log.e("EulaAct", String.valueOf(error.getErrorCode()));
        if (request.isForMainFrame()) {
            showNoConnection();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("EulaAct2", String.valueOf(errorCode));
        showNoConnection();
    }

    private void showNoConnection() {
        loadFailed = true;
        activity.progressBar.setVisibility(View.GONE);
        activity.webView.setVisibility(View.GONE);
        activity.noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // An HTTP error status still shows the WebView, so whatever page the server returned is
        // displayed.
        Log.d("EualAct3", String.valueOf(errorResponse.getStatusCode()));
        activity.progressBar.setVisibility(View.GONE);
        activity.noConnectionLayout.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }
}
