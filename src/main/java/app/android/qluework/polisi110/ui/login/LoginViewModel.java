/*
 * Drives the login flow. Text callbacks track whether the fields are filled and keep the last
 * non-blank email and password. requestFcmToken fetches the push token and posts the Task for the
 * activity. loginWithToken chains the login call, the saving of token and profile, the label fetch
 * and the local insert. Success chooses between the default-password event and the success event;
 * failure clears preferences, logs out and maps the error to a dialog event or a snackbar.
 */
package app.android.qluework.polisi110.ui.login;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.common.LogoutUtil;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.LocalRepository;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.local.model.SnackbarData;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.auth.LoginBody;
import app.android.qluework.polisi110.data.remote.model.auth.LoginData;
import app.android.qluework.polisi110.data.remote.repositories.AuthRepository;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class LoginViewModel extends AndroidViewModel {
  private final LocalRepository localRepository;
  private final IssueRepository issueRepository;

  private final AuthRepository authRepository;
  private CompositeDisposable disposables = new CompositeDisposable();

  public final ObservableBoolean isEmailFilled = new ObservableBoolean();
  public final ObservableBoolean isPasswordFilled = new ObservableBoolean();
  public final ObservableBoolean isLoading = new ObservableBoolean(false);

  private final MutableLiveData<Task<String>> fcmTokenResult = new MutableLiveData<>();
  private final MutableLiveData<SnackbarData> snackbarWithImage = new MutableLiveData<>();
  private final MutableLiveData<SnackbarData> snackbarMessage = new MutableLiveData<>();

  /**
   * SingleLiveEvent fields carry one-shot UI actions, while the MutableLiveData fields above carry
   * the token result and snackbar data.
   */
  private final SingleLiveEvent<Void> infoDialogEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<Void> attemptAlertEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<Void> defaultPassEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<Void> loginSuccessEvent = new SingleLiveEvent<>();

  /**
   * Only set on non-blank input; typing "a" and then deleting it leaves isEmailFilled false but
   * email still "a".
   */
  private String email;
  private String password;

  public LoginViewModel(
      Application application,
      LocalRepository localRepository,
      AuthRepository authRepository,
      IssueRepository issueRepository) {
    super(application);
    this.authRepository = authRepository;
    this.localRepository = localRepository;
    this.issueRepository = issueRepository;
  }

  private Single<ApiResponse<List<Label>>> saveLoginAndFetchLabels(ApiResponse<LoginData> response) {
    // Token and profile are stored before the label request is made.
    Preferences.setToken(response.getData().getToken());
    Preferences.setProfile(response.getData().getUser());
    return issueRepository.getLabelList(null);
  }

  public void onEmailChanged(CharSequence s, int start, int before, int count) {
    if (s.toString().trim().length() > 0) {
      isEmailFilled.set(true);
      email = s.toString();
    } else {
      isEmailFilled.set(false);
    }
  }

  public void onPasswordChanged(CharSequence s, int start, int before, int count) {
    if (s.toString().trim().length() > 0) {
      isPasswordFilled.set(true);
      this.password = s.toString();
    } else {
      isPasswordFilled.set(false);
    }
  }

  public SingleLiveEvent<Void> getDefaultPassEvent() {
    return defaultPassEvent;
  }

  public void requestFcmToken() {
    isLoading.set(true);
    // Task completion listeners without an executor run on the main thread, so setValue is allowed
    // here.
    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(fcmTokenResult::setValue);
  }

  public MutableLiveData<Task<String>> getFcmTokenResult() {
    return fcmTokenResult;
  }

  public SingleLiveEvent<Void> getAttemptAlertEvent() {
    return attemptAlertEvent;
  }

  public SingleLiveEvent<Void> getLoginSuccessEvent() {
    return loginSuccessEvent;
  }

  public MutableLiveData<SnackbarData> getSnackbarWithImage() {
    return snackbarWithImage;
  }

  public MutableLiveData<SnackbarData> getSnackbarMessage() {
    return snackbarMessage;
  }

  public SingleLiveEvent<Void> getInfoDialogEvent() {
    return infoDialogEvent;
  }

  private void handleErrorMessage(String errorMessage) {

    // Compares the whole message ignoring case: wrong credentials open the info dialog, throttling
    // opens the attempt alert, and anything else becomes a plain snackbar.
    if (errorMessage.toLowerCase().equals(AppConstants.incorrectCredentialsMessage.toLowerCase())) {
      infoDialogEvent.call();
    } else if (errorMessage.toLowerCase().equals(AppConstants.loginThrottledMessage.toLowerCase())) {
      attemptAlertEvent.call();
    } else {
      SnackbarData data = new SnackbarData();
      data.setMessage(errorMessage);
      snackbarMessage.setValue(data);
    }
  }

  public void loginWithToken(String pushNotificationToken) {
    LoginBody login = new LoginBody();
    login.setPushNotificationToken(pushNotificationToken);

    Preferences.setFcmToken(pushNotificationToken);
    // Each step runs only after the previous one succeeds, and an error at any step goes to
    // onLoginFailure; on success onLoginResult receives a list of Long values.
    disposables.add(
        authRepository
            .login(login, email, password.trim())
            .flatMap(this::saveLoginAndFetchLabels)
            .flatMap(
                it ->
                    localRepository.insertListLabel(
                        (List<Label>) it.getData()))
            .subscribe(this::onLoginResult, this::onLoginFailure));
  }

  private void onLoginFailure(Throwable throwable) {
    // Clearing preferences drops any token or profile already saved by saveLoginAndFetchLabels
    // before the failing step.
    Preferences.clear();
    LogoutUtil.logout(getApplication());
    throwable.printStackTrace();
    isLoading.set(false);
    ApiResponse<List<Label>> apiResponse = new ApiResponse<>();
    // The throwable is wrapped in an ApiResponse so that handleError can pass it to ErrorHandler.
    apiResponse.setError(throwable);
    handleError(apiResponse);
  }

  private void showErrorSnackbar(List<Object> errorInfo) {
    SnackbarData data = new SnackbarData();
    data.setMessage(errorInfo.get(0).toString());
    // The second element is parsed as an int and stored as the snackbar image; a non-numeric value
    // throws NumberFormatException.
    data.setImage(Integer.parseInt(errorInfo.get(1).toString()));

    snackbarWithImage.setValue(data);
  }

  private void onLoginResult(List<Long> longList) {
    isLoading.set(false);

    // The trimmed password is compared case-insensitively with a fixed string, and the result is
    // stored in Preferences before the event fires.
    if (password.trim().equalsIgnoreCase("DEFAULT_PASSWORD")) {
      Preferences.setToChangeDefaultPass(true);
      defaultPassEvent.call();
    } else {
      Preferences.setToChangeDefaultPass(false);
      loginSuccessEvent.call();
    }
  }

  private void handleError(ApiResponse<List<Label>> response) {
    List<Object> listError = ErrorHandler.getErrorDisplayInfo(response.getError());

    String errorMessage = listError.get(0).toString();

    // A one-element list holds only a message and goes through handleErrorMessage; a longer list
    // also carries an image and becomes a snackbar with an image.
    if (listError.size() == 1) handleErrorMessage(errorMessage);
    else showErrorSnackbar(listError);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Clearing disposes a login chain still in flight, so its callbacks no longer fire events
    // after the view model is cleared.
    disposables.clear();
  }
}
