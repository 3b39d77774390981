/*
 * Shows the EULA page in a WebView with pull-to-refresh. onCreate binds the views and hands them
 * to EulaWebViewClient, which switches between the progress bar, the page and the no-connection
 * layout by reading these package-private fields. The first load, the swipe gesture and the
 * refreshEula handler all go through loadEula.
 */
package app.android.qluework.polisi110.ui.setting.eula;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.qluework.polisi110.R;

public class EulaActivity extends AppCompatActivity {

    private final String eulaUrl = "https://files.example/EULA_ANDROID.html";

    /**
     * Package-private so EulaWebViewClient can stop the refresh spinner and toggle visibility; all
     * four are null until onCreate runs findViewById.
     */
    SwipeRefreshLayout swipeRefresh;
    WebView webView;
    ProgressBar progressBar;
    LinearLayout noConnectionLayout;

    public EulaActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eula);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        webView = (WebView) findViewById(R.id.webview_eula);
        progressBar = (ProgressBar) findViewById(R.id.progress_web);
        noConnectionLayout = (LinearLayout) findViewById(R.id.layout_no_connection);

        // Set before the first loadUrl so that the initial load already drives the progress and
        // error views.
        webView.setWebViewClient(new EulaWebViewClient(this));

        swipeRefresh.setOnRefreshListener(new EulaRefreshListener(this));

        loadEula();
    }

    public void loadEula() {
        webView.loadUrl(eulaUrl);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EulaActivity.class);
        context.startActivity(intent);
    }

    public void onBackBtnPressed(View view) {
        super.onBackPressed();
    }

    public void refreshEula(View view) {
        loadEula();
    }
}
