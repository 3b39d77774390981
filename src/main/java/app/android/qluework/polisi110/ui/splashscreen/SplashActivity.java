/*
 * Splash screen that routes the user based on SplashViewModel's signals. loggedIn opens
 * MainActivity, error opens LoginActivity at once, and noUpdate shows a dialog linking to the
 * app's store page. LoginActivity also opens once updateRequired and delayFinished are both true,
 * on whichever turns true last. observeViewModel reads viewModel, which initContent creates from
 * the injected viewModelFactory, so both must be set before onCreate reaches observeViewModel.
 */
package app.android.qluework.polisi110.ui.splashscreen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.tracking.InjectingActivity;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;

public class SplashActivity extends InjectingActivity {

    ViewModelProvider.Factory viewModelFactory;
    SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        observeViewModel();
    }

    private void showUpdateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_qluework, null);

        ImageView ivLogo = (ImageView) dialogLayout.findViewById(R.id.iv_logo);
        TextView ivTitle = (TextView) dialogLayout.findViewById(R.id.tv_title);
        TextView ivDesc = (TextView) dialogLayout.findViewById(R.id.tv_desc);
        Button btnOK = (Button) dialogLayout.findViewById(R.id.btn_ok);

        builder.setView(dialogLayout);
        ivTitle.setText(getString(R.string.update_version_title));
        ivDesc.setText(getString(R.string.update_version_desc));
        ivLogo.setImageResource(R.mipmap.ic_launcher);

        btnOK.setOnClickListener(view1 -> {
            // Opens the store listing for this package through the market: scheme. If no app
            // handles it, the ActivityNotFoundException is only printed and the dialog stays open.
            Intent viewIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + getPackageName()));
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        Dialog dialog = builder.create();
        // Transparent window background, so only the inflated dialog layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // Copies the shown window's attributes and overrides only the size: width from
        // AppConstants.dialogWidth, height wrapping the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = AppConstants.dialogWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void initContent() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class);

    }

    private void observeViewModel() {

        viewModel.getLoggedIn().observe(this, aVoid -> openMain());

        // If the version result arrives while the delay is still running, nothing happens here and
        // the delayFinished observer opens login later. Example: updateRequired turns true at 1 s
        // and delayFinished at 3 s, so login opens at 3 s; a response at 5 s opens it at 5 s. The
        // initial false values delivered on observe pass neither check.
        viewModel.getUpdateRequired().observe(this, aBoolean -> {
            if (viewModel.getDelayFinished().getValue()) {
                openLogin();
            }
        });
        viewModel.getNoUpdate().observe(this, aVoid -> showUpdateDialog());
        viewModel.getError().observe(this, throwable -> {
            openLogin();
        });
        viewModel.getDelayFinished().observe(this, aBoolean -> {
            if (viewModel.getUpdateRequired().getValue()) {
                openLogin();
            }
        });
    }

    public void openLogin() {
        LoginActivity.start(this);
        // No enter animation and the splash fades out; finish keeps Back from returning to it.
        overridePendingTransition(0, R.anim.fade_out);
        finish();
    }

    public void openMain() {
        MainActivity.launch(this);
        overridePendingTransition(0, R.anim.fade_out);
        finish();
    }

}
