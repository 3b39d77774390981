package app.android.qluework.polisi110.ui.changedefaultpass;

import android.app.Application;
import android.os.SystemClock;

import androidx.databinding.p;
import androidx.lifecycle.a_2;
import androidx.lifecycle.u;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.common.util.HashUtil;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.model.SnackbarData;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

import java.util.List;

public class ChangeDefaultPassViewModel extends a_2 {

  private final e.a.b.a_2 disposables = new e.a.b.a_2();
  public final p<String> newPasswordState = new p<>("reset");
  public final p<String> confirmPasswordState = new p<>("reset");
  public final p<String> newPasswordError = new p<>("");
  public final p<String> confirmPasswordError = new p<>("");

  private final u<SnackbarData> errorSnackbar = new u<>();
  private final u<SnackbarData> messageSnackbar = new u<>();
  private final SingleLiveEvent<Void> showLoadingEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<Void> hideLoadingEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<Void> successEvent = new SingleLiveEvent<>();

  private UserRepository userRepository;
  private String newPassword = "";
  private String confirmPassword = "";
  private long lastClickTime = 0L;

  public ChangeDefaultPassViewModel(Application application,
      UserRepository userRepository) {
    super(application);
    this.userRepository = userRepository;
  }

  private void submitIfValid() {
    if (validateInput()) {
      submitPassword();
    }
  }

  private boolean validateInput() {
    if (newPassword.length() == 0) {
      newPasswordState.a("error");
      newPasswordError.a(c().getString(R.string.no_pass));

      if (confirmPassword.length() == 0) {
        confirmPasswordState.a("error");
        confirmPasswordError.a(c().getString(R.string.no_pass));
      }

      return false;
    } else if (newPassword.length() < 6) {
      newPasswordState.a("error");
      newPasswordError.a(c().getString(R.string.hint_new_pass_min_6_char));
      return false;
    } else if (newPassword.equalsIgnoreCase("DEFAULT_PASSWORD")) {
      newPasswordState.a("error");
      newPasswordError.a(c().getString(R.string.detect_default_pass));
      return false;
    } else if (!confirmPassword.equals(newPassword)) {
      confirmPasswordState.a("error");
      confirmPasswordError.a(c().getString(R.string.hint_new_pass_not_match));
      return false;
    }

    return true;
  }

  public void onNewPasswordChanged(CharSequence charSequence, int start, int before, int count) {
    newPasswordState.a("changed");
    confirmPasswordState.a("reset");
    newPassword = charSequence.toString().trim();
  }

  public void onConfirmPasswordChanged(CharSequence charSequence, int start, int before, int count) {
    newPasswordState.a("reset");
    confirmPasswordState.a("changed");
    confirmPassword = charSequence.toString().trim();
  }

  public void onSubmitClick() {
    if (UiUtils.isRapidTap(lastClickTime)) return;
    lastClickTime = SystemClock.elapsedRealtime();
    submitIfValid();
  }

  public SingleLiveEvent<Void> getHideLoadingEvent() {
    return hideLoadingEvent;
  }

  public SingleLiveEvent<Void> getShowLoadingEvent() {
    return showLoadingEvent;
  }

  public u<SnackbarData> getErrorSnackbar() {
    return errorSnackbar;
  }

  public u<SnackbarData> getMessageSnackbar() {
    return messageSnackbar;
  }

  public SingleLiveEvent<Void> getSuccessEvent() {
    return successEvent;
  }

  public void submitPassword() {
    showLoadingEvent.call();
    String newPasswordEnc = HashUtil.hashMd5(newPassword);

    userRepository.changeDefaultPass(Preferences.getProfile().getId(), newPasswordEnc)
        .subscribe(this::onSubmitSuccess, this::onSubmitError,
            () -> {}, disposable -> disposables.b(disposable));
  }

  private void onSubmitSuccess(ApiResponse response) {
    hideLoadingEvent.call();
    successEvent.call();
  }

  private void onSubmitError(Throwable throwable) {
    hideLoadingEvent.call();
    ApiResponse<?> errorResponse = new ApiResponse<>();
    errorResponse.setError(throwable);
    handleErrorResponse(errorResponse);
  }

  private void showErrorMessage(String errorMessage) {
    SnackbarData data = new SnackbarData();
    data.setMessage(errorMessage);
    messageSnackbar.b(data);
  }

  private void showErrorWithImage(List<Object> displayData) {
    SnackbarData snackbarData = new SnackbarData();
    snackbarData.setMessage(displayData.get(0).toString());
    snackbarData.setImage(Integer.parseInt(displayData.get(1).toString()));
    errorSnackbar.b(snackbarData);
  }

  private void handleErrorResponse(ApiResponse<?> response) {
    List<Object> displayData = ErrorHandler.getErrorDisplayInfo(response.getError());
    String errorMessage = displayData.get(0).toString();

    if (displayData.size() == 1) {
      showErrorMessage(errorMessage);
    } else {
      showErrorWithImage(displayData);
    }
  }

  @Override protected void b() {
    super.b();
    disposables.a();
  }
}
