/*
 * Holds the change-password form state and sends the request. Text-change callbacks from the bound
 * layout store trimmed values and set per-field state strings. onSubmitClick throttles taps and
 * validates; it then hashes the new password and sends it with the stored profile id through
 * UserRepository. Results come back as one-shot loading, success or snackbar events that the
 * activity observes.
 */
package app.android.qluework.polisi110.ui.changedefaultpass;

import android.app.Application;
import android.os.SystemClock;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.common.util.SessionManager;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.model.SnackbarData;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

import java.util.List;

public class ChangeDefaultPassViewModel extends AndroidViewModel {

  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  /**
   * Field states are the strings "reset", "changed" or "error", read by the data-bound layout; the
   * two error fields hold the matching message text.
   */
  public final ObservableField<String> newPasswordState = new ObservableField<>("reset");
  public final ObservableField<String> confirmPasswordState = new ObservableField<>("reset");
  public final ObservableField<String> newPasswordError = new ObservableField<>("");
  public final ObservableField<String> confirmPasswordError = new ObservableField<>("");

  private final MutableLiveData<SnackbarData> errorSnackbar = new MutableLiveData<>();
  private final MutableLiveData<SnackbarData> messageSnackbar = new MutableLiveData<>();
  private final SingleLiveEvent<Void> showLoadingEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<Void> hideLoadingEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<Void> successEvent = new SingleLiveEvent<>();

  private UserRepository userRepository;
  private String newPassword = "";
  private String confirmPassword = "";
  /**
   * Elapsed-realtime of the last accepted submit tap, which UiUtils.isRapidTap checks against the
   * current tap.
   */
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

  /**
   * Checks run in a fixed order and stop at the first failure: empty, shorter than 6, equal to
   * DEFAULT_PASSWORD ignoring case, then a confirm mismatch. For example, a new password of "abc"
   * fails on length and the confirm field is never checked. An empty new password with an empty
   * confirm field flags both fields.
   */
  private boolean validateInput() {
    if (newPassword.length() == 0) {
      newPasswordState.set("error");
      newPasswordError.set(getApplication().getString(R.string.no_pass));

      if (confirmPassword.length() == 0) {
        confirmPasswordState.set("error");
        confirmPasswordError.set(getApplication().getString(R.string.no_pass));
      }

      return false;
    } else if (newPassword.length() < 6) {
      newPasswordState.set("error");
      newPasswordError.set(getApplication().getString(R.string.hint_new_pass_min_6_char));
      return false;
    } else if (newPassword.equalsIgnoreCase("DEFAULT_PASSWORD")) {
      newPasswordState.set("error");
      newPasswordError.set(getApplication().getString(R.string.detect_default_pass));
      return false;
    } else if (!confirmPassword.equals(newPassword)) {
      confirmPasswordState.set("error");
      confirmPasswordError.set(getApplication().getString(R.string.hint_new_pass_not_match));
      return false;
    }

    return true;
  }

  public void onNewPasswordChanged(CharSequence charSequence, int start, int before, int count) {
    newPasswordState.set("changed");
    // Typing in one field resets the other field's state, so an error shown on either field clears
    // as soon as the user edits either input.
    confirmPasswordState.set("reset");
    // Values are stored trimmed, so leading or trailing spaces never count toward length or the
    // match.
    newPassword = charSequence.toString().trim();
  }

  public void onConfirmPasswordChanged(CharSequence charSequence, int start, int before, int count) {
    newPasswordState.set("reset");
    confirmPasswordState.set("changed");
    confirmPassword = charSequence.toString().trim();
  }

  public void onSubmitClick() {
    // A rejected rapid tap leaves lastClickTime unchanged.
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

  public MutableLiveData<SnackbarData> getErrorSnackbar() {
    return errorSnackbar;
  }

  public MutableLiveData<SnackbarData> getMessageSnackbar() {
    return messageSnackbar;
  }

  public SingleLiveEvent<Void> getSuccessEvent() {
    return successEvent;
  }

  public void submitPassword() {
    showLoadingEvent.call();
    // The request carries the hash from SessionManager.hashMd5 instead of the typed text.
    String newPasswordEnc = SessionManager.hashMd5(newPassword);

    // The fourth callback keeps the subscription's Disposable so onCleared can cancel a request
    // still in flight; completion needs no action because success is handled for each emitted
    // response.
    userRepository.changeDefaultPass(Preferences.getProfile().getId(), newPasswordEnc)
        .subscribe(this::onSubmitSuccess, this::onSubmitError,
            () -> {}, disposable -> disposables.add(disposable));
  }

  private void onSubmitSuccess(ApiResponse response) {
    hideLoadingEvent.call();
    successEvent.call();
  }

  /**
   * Hides the loading dialog first, then wraps the throwable in an ApiResponse so that every error
   * follows the handleErrorResponse path.
   */
  private void onSubmitError(Throwable throwable) {
    hideLoadingEvent.call();
    ApiResponse<?> errorResponse = new ApiResponse<>();
    errorResponse.setError(throwable);
    handleErrorResponse(errorResponse);
  }

  private void showErrorMessage(String errorMessage) {
    SnackbarData data = new SnackbarData();
    data.setMessage(errorMessage);
    messageSnackbar.setValue(data);
  }

  private void showErrorWithImage(List<Object> displayData) {
    SnackbarData snackbarData = new SnackbarData();
    snackbarData.setMessage(displayData.get(0).toString());
    // Element 1 is read through its string form and parsed as an int; a non-numeric value throws
    // NumberFormatException.
    snackbarData.setImage(Integer.parseInt(displayData.get(1).toString()));
    errorSnackbar.setValue(snackbarData);
  }

  /**
   * ErrorHandler returns a list whose element 0 is the message. A one-item list goes to
   * messageSnackbar as plain text, and a list of two or more goes to errorSnackbar with an image
   * taken from element 1.
   */
  private void handleErrorResponse(ApiResponse<?> response) {
    List<Object> displayData = ErrorHandler.getErrorDisplayInfo(response.getError());
    String errorMessage = displayData.get(0).toString();

    if (displayData.size() == 1) {
      showErrorMessage(errorMessage);
    } else {
      showErrorWithImage(displayData);
    }
  }

  @Override protected void onCleared() {
    super.onCleared();
    // Disposes the stored subscriptions so that a pending request no longer delivers its
    // callbacks.
    disposables.clear();
  }
}
