/*
 * Holds the account form state bound to the settings layout. The constructor copies the stored
 * profile into observable fields; each validate method sets an error resource id and a changed
 * flag for one field, and isFormValid combines them into saveEnabled. saveProfile sends the
 * trimmed fields to the user repository, first uploading a newly picked avatar if there is one,
 * then stores the returned profile and fires saveSuccessEvent, or reports failure through
 * emailError or errorEvent. Every stored-profile read dereferences Preferences.getProfile
 * directly, so a profile must be stored before this model is created.
 */
package app.android.qluework.polisi110.ui.setting.account;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.user.PostUserAccount;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AccountViewModel extends AndroidViewModel {

  public final ObservableField<String> name = new ObservableField<>();
  public final ObservableField<String> username = new ObservableField<>();
  public final ObservableField<String> email = new ObservableField<>();

  /**
   * Hold string resource ids, with 0 meaning no error; the layout reads them.
   */
  public final ObservableInt nameError = new ObservableInt();
  public final ObservableInt usernameError = new ObservableInt();
  public final ObservableInt emailError = new ObservableInt();

  protected MutableLiveData<String> toastMessage = new MutableLiveData<>();
  public final ObservableField<User> profile = new ObservableField<>();

  /**
   * Recomputed after each validation and avatar pick, and reset to false after a successful save.
   */
  public final ObservableBoolean saveEnabled = new ObservableBoolean(false);
  /**
   * Carries the avatar URL to the fragment, which opens the photo preview.
   */
  public final SingleLiveEvent<String> previewPhotoEvent = new SingleLiveEvent<>();
  final SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent<>();
  final SingleLiveEvent<ApiResponse> errorEvent = new SingleLiveEvent<>();
  public final ObservableField<String> avatarUrl = new ObservableField<>();

  public final ObservableBoolean isLoading = new ObservableBoolean(false);

  /**
   * A newly picked avatar waiting for upload; a non-null value switches saveProfile to the
   * upload-then-update path.
   */
  private Files selectedFile = null;
  /**
   * Each changed flag is true when its field differs from the loaded profile; at least one must be
   * true before saving is allowed.
   */
  private Boolean avatarChanged = false;
  private Boolean nameChanged = false;
  private Boolean usernameChanged = false;
  private Boolean emailChanged = false;

  private final CompositeDisposable disposables = new CompositeDisposable();

  private final UserRepository userRepository;
  private final IssueRepository issueRepository;

  public AccountViewModel(@NonNull Application application, UserRepository userRepository, IssueRepository repository) {
    super(application);
    this.userRepository = userRepository;
    this.issueRepository = repository;
    // Runs in the constructor so the bound fields hold the stored values before the first
    // validation.
    loadProfile();
  }

  private boolean isFormValid() {
    // Needs at least one change, name and username of at least 4 characters and no username error;
    // email errors don't block saving. Example: a changed name "Andi" with username "ab" fails on
    // the username length, so it returns false.
    return (nameChanged || usernameChanged || avatarChanged || emailChanged) &&
        name.get().length() >= 4 &&
        username.get().length() >= 4 &&
        usernameError.get() == 0;
  }

  private void loadProfile() {
    profile.set(Preferences.getProfile());
    name.set(Preferences.getProfile().getName());
    username.set(Preferences.getProfile().getUsername());
    avatarUrl.set(Preferences.getProfile().getAvatar());
    email.set(Preferences.getProfile().getEmail());
  }

  public void validateEmail(String oryEmail) {
    String value = oryEmail.trim();
    // The trimmed value is compared with the stored profile, so adding only surrounding spaces
    // doesn't count as a change.
    emailChanged = !value.equals(profile.get().getEmail());

    // Length is checked before format, so a 3-character value reports the minimum-length error,
    // not the format error.
    if (value.length() < 4) {
      emailError.set(R.string.min_4_char);
    } else if (!value.matches("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?")) {
      emailError.set(R.string.error_format_email);
    } else {
      emailError.set(0);
    }

    saveEnabled.set(isFormValid());
  }

  public void validateName(String oryName) {
    String value = oryName.trim();
    nameChanged = !value.equals(profile.get().getName());

    if (value.length() < 4) {
      nameError.set(R.string.min_4_char);
    } else {
      nameError.set(0);
    }

    saveEnabled.set(isFormValid());
  }

  public void validateUsername(String oryUsername) {
    String value = oryUsername.trim();
    usernameChanged = !value.equals(profile.get().getUsername());

    if (value.length() < 4) {
      usernameError.set(R.string.min_4_char);
    } else if (!value.matches("^(?=(?:.*[a-zA-Z0-9_.-]){2})(?:(?!^[\\W]|[_.-]{2}|[\\W]$)[\\w.-]){2,15}$")) {
      usernameError.set(R.string.error_special_char);
    } else {
      usernameError.set(0);
    }

    saveEnabled.set(isFormValid());
  }

  public void saveProfile() {
    // Stays true until the success or error consumer resets it.
    isLoading.set(true);
    final PostUserAccount params = new PostUserAccount();
    params.setName(name.get().trim());
    params.setUsername(username.get().trim());
    params.setEmail(email.get().trim());

    Observable<ApiResponse<User>> updateObservable;
    // With a picked avatar the request becomes upload then update; otherwise the update is sent
    // alone without an avatar value.
    if (selectedFile != null) {
      List<Files> source = new ArrayList<>();
      source.add(selectedFile);
      // Upload the new avatar first, then update the account with its URL.
      updateObservable = issueRepository.uploadFiles(source)
          .doOnError(new UploadFilesErrorHandler(this))
          .flatMap(new Function<ApiResponse<List<Files>>, ObservableSource<ApiResponse<User>>>() {
            @Override
            public ObservableSource<ApiResponse<User>> apply(ApiResponse<List<Files>> listApiResponse) throws Exception {
              // Only a status equal to the success constant proceeds, using the first uploaded
              // file's URL as the avatar; any other status becomes an IllegalStateException
              // handled by the error consumer below.
              if (listApiResponse.getStatus().equals(AppConstants.successMessage)) {
                params.setAvatar(listApiResponse.getData().get(0).getUrl());
                return userRepository.updateUserAccount(Preferences.getProfile().getDivision().getCompanyId(), Preferences.getProfile().getId(), params);
              }
              return Observable.error(new IllegalStateException(String.valueOf(listApiResponse.getStatus())));
            }
          })
          .doOnError(new UpdateProfileErrorHandler(this));
    } else {
      updateObservable = userRepository.updateUserAccount(Preferences.getProfile().getDivision().getCompanyId(), Preferences.getProfile().getId(), params);
    }

    disposables.add(updateObservable.subscribe(new Consumer<ApiResponse<User>>() {
      @Override
      public void accept(ApiResponse<User> userApiResponse) throws Exception {
        // A null response skips storing but still resets the flags and reports success.
        if (userApiResponse != null) {
          Preferences.setProfile(userApiResponse.getData());
          // Reloading refreshes the fields and profile, so later validations compare against the
          // saved values.
          loadProfile();
        }
        selectedFile = null;
        avatarChanged = false;
        nameChanged = false;
        usernameChanged = false;
        emailChanged = false;
        isLoading.set(false);
        saveEnabled.set(false);
        saveSuccessEvent.call();
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        ApiResponse apiResponse = new ApiResponse<>();
        apiResponse.setError(throwable);

        String message = ErrorHandler.getErrorMessage(throwable);
        // Only this exact message, compared ignoring case, is shown as an email field error; every
        // other failure goes to errorEvent for a snackbar.
        if (message.equalsIgnoreCase("Invalid request parameter, Can't use fake email.")) {
          emailError.set(R.string.format_email_response);
        } else {
          errorEvent.setValue(apiResponse);
        }
        isLoading.set(false);
      }
    }));
  }

  @Override
  protected void onCleared() {
    // Disposes a pending save so its callbacks no longer run once the model is cleared.
    disposables.clear();
    super.onCleared();
  }

  public void onAvatarClicked() {
    // After a pick this is the local file set by setSelectedFile, not the server URL.
    previewPhotoEvent.setValue(avatarUrl.get());
  }

  public void setSelectedFile(Files source) {
    this.selectedFile = source;
    // Setting avatarChanged before isFormValid lets a picked photo alone enable saving, as long as
    // name and username still pass.
    avatarChanged = true;
    saveEnabled.set(isFormValid());
    avatarUrl.set(source.getFile());
  }

}
