/*
 * Login screen. Each login tap clears earlier session data and stops background work; if a network
 * is available, it then asks the view model for a push token. The token comes back through
 * LiveData to onFcmTokenReceived, which starts the credential login. View model events drive the
 * UI: snackbars for errors, dialogs for wrong credentials, throttling or a default password, and
 * on success the token is registered and the main screen opens. createIntent clears the task, and
 * a message from startWithMessage is shown once on first creation.
 */
package app.android.qluework.polisi110.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.LoginBinding;
import app.android.qluework.polisi110.common.LogoutUtil;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.NetworkUtils;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.LocalRepository;
import app.android.qluework.polisi110.data.local.model.SnackbarData;
import app.android.qluework.polisi110.fcm.FcmTokenSubscribeService;
import app.android.qluework.polisi110.ui.changedefaultpass.ChangeDefaultPassActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;
import app.android.qluework.polisi110.utils.traccar.TrackingService;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import com.google.android.gms.tasks.Task;
import com.qiscus.sdk.chat.core.QiscusCore;

import dagger.android.AndroidInjection;

public class LoginActivity extends AppCompatActivity {
  /**
   * Intent extra key for the message that handleIntentMessage shows as a snackbar.
   */
  public static String KEY_CHANGE_PASSWORD = "key-change-password";
  /**
   * Set by LoginActivityMembersInjector; clearSessionData uses it from onCreate onward.
   */
  LocalRepository localRepository;

  private LoginViewModel viewModel;
  private LoginBinding binding;
  /**
   * elapsedRealtime in milliseconds of the last accepted login tap; it starts at 0 before any tap.
   */
  private long lastClickTime = 0;
  /**
   * Content root used as the snackbar anchor; set in onCreate before the observers are registered.
   */
  ViewGroup rootView;

  ViewModelProvider.Factory viewModelFactory;

  public static void start(Context context) {
    Intent intent = createIntent(context);
    context.startActivity(intent);
  }

  private static Intent createIntent(Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // Together these flags start a new task holding only this activity, so Back does not return to
    // earlier screens; CLEAR_TASK works only with NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  private void onLoginSuccess() {
    // The token is registered with the push subscription service and QiscusCore before the main
    // screen opens, and finish removes login from the back stack.
    FcmTokenSubscribeService.start2(this, Preferences.getProfile(), true);
    QiscusCore.registerDeviceToken(Preferences.getFcmToken());
    MainActivity.launch(this);
    finish();
  }

  private void clearSessionData() {
    // subscribe() starts the local database deletion without waiting for it to finish.
    localRepository.deleteLocalDb().subscribe();
    stopBackgroundServices();
    LogoutUtil.logout(this);
  }

  private void showDefaultPassDialog() {
    FcmTokenSubscribeService.start2(this, Preferences.getProfile(), false);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    LayoutInflater inflater = this.getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.dialog_default_pass, null);
    builder.setView(dialogView);
    Button button = dialogView.findViewById(R.id.btn_continue);
    AlertDialog dialog = builder.create();

    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // Not cancelable, so only the button closes it, after opening the change-password screen and
    // emptying both fields.
    dialog.setCancelable(false);
    button.setOnClickListener(
        v -> {
          ChangeDefaultPassActivity.start(this);
          binding.emailInput.setText("");
          binding.passwordInput.setText("");
          dialog.dismiss();
        });

    dialog.show();
  }

  private void showInfoDialog() {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialog);

    LayoutInflater inflater = this.getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.dialog_qluework, null);
    Button button = dialogView.findViewById(R.id.btn_ok);

    alertDialogBuilder.setView(dialogView);
    AlertDialog dialog = alertDialogBuilder.create();
    // The transparent window background lets the dialog layout's own background show.
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.show();

    // Window attributes are copied after show, then width is replaced with
    // AppConstants.dialogWidth and height wraps the content.
    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    layoutParams.copyFrom(dialog.getWindow().getAttributes());
    layoutParams.width = AppConstants.dialogWidth;
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setAttributes(layoutParams);

    button.setOnClickListener(v -> dialog.dismiss());
  }

  private void showAttemptAlert() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    LayoutInflater inflater = this.getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.dialog_attempt_alert, null);
    builder.setView(dialogView);

    TextView button = dialogView.findViewById(R.id.btn_understand);
    AlertDialog dialog = builder.create();
    // Not cancelable, so the user must press the button to close it.
    dialog.setCancelable(false);

    button.setOnClickListener(v -> dialog.dismiss());
    dialog.show();
  }

  private void stopBackgroundServices() {
    // Cancels all WorkManager work and stops TrackingService so nothing from the earlier session
    // keeps running.
    WorkManager.getInstance().cancelAllWork();
    stopService(new Intent(this, TrackingService.class));
  }

  public void attemptLogin() {
    // Without a network, only the snackbar is shown and isLoading is left unchanged.
    if (NetworkUtils.isNetworkAvailable(getApplication())) viewModel.requestFcmToken();
    else
      CustomSnackbar.show(
          rootView, getString(R.string.no_inet), R.drawable.ic_snackbar_no_inet);
  }

  public void setupViewModel() {
    viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
    binding.setViewModel((viewModel));
    // The token Task comes back here and onFcmTokenReceived continues the login.
    viewModel.getFcmTokenResult().observe(this, this::onFcmTokenReceived);

    viewModel
        .getSnackbarWithImage()
        .observe(this, snackbarData -> CustomSnackbar.show(rootView,
          snackbarData.getMessage(), snackbarData.getImage()));

    viewModel
        .getSnackbarMessage()
        .observe(this, it -> CustomSnackbar.showWithoutImage(rootView, it.getMessage()));

    viewModel.getInfoDialogEvent().observe(this, v -> showInfoDialog());
    viewModel.getAttemptAlertEvent().observe(this, v -> showAttemptAlert());
    viewModel.getDefaultPassEvent().observe(this, v -> showDefaultPassDialog());
    viewModel.getLoginSuccessEvent().observe(this, v -> onLoginSuccess());
  }

  public void loginClick(View view) {
    binding.emailInput.clearFocus();
    binding.passwordInput.clearFocus();
    UiUtils.hideKeyboard(this);
    // Focus is cleared and the keyboard hidden even on a rapid tap; only the reset and the login
    // request are skipped.
    if (UiUtils.isRapidTap(lastClickTime)) return;
    lastClickTime = SystemClock.elapsedRealtime();
    // The previous session's data is cleared before the new login, whose labels the view model
    // inserts into the local database.
    clearSessionData();
    attemptLogin();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate so that localRepository is set before clearSessionData
    // runs below.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    rootView = findViewById(android.R.id.content);
    // Runs on every creation, recreations included.
    clearSessionData();
    setupViewModel();
    // The savedInstanceState check inside keeps a recreated screen from showing the message again.
    handleIntentMessage(savedInstanceState);
  }

  public static void startWithMessage(Context context, String message) {
    Intent intent = createIntent(context);
    intent.putExtra(KEY_CHANGE_PASSWORD, message);
    context.startActivity(intent);
  }

  public void onFcmTokenReceived(Task<String> task) {
    // On a failed Task or a null token, the loading flag is reset, a generic error is shown and no
    // login is sent.
    if (!task.isSuccessful() || task.getResult() == null) {
      viewModel.isLoading.set(false);
      CustomSnackbar.showWithoutImage(rootView, getString(R.string.error_there_are_problem));
      return;
    }

    viewModel.loginWithToken(task.getResult());
  }

  private void handleIntentMessage(Bundle savedInstanceState) {
    String message = getIntent().getStringExtra(KEY_CHANGE_PASSWORD);

    if (message != null && savedInstanceState == null) {
      SnackbarData data = new SnackbarData();
      data.setMessage(message);
      CustomSnackbar.showWithoutImage(rootView, message);
    }
  }
}
