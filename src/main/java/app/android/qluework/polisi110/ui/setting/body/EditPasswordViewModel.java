/*
 * Stores and validates the three fields of the change-password form and sends the change request.
 * Each setter saves its text and then re-validates. Validation cascades: once the old password
 * passes, the new password is re-checked, and once that passes, the confirmation is re-checked, so
 * one edit refreshes the errors on the fields that depend on it. Every field exposes a
 * string-resource error id (0 when cleared) and a visibility flag for data binding. changePassword
 * sends only when every check passes, and reports the outcome through two events.
 */
package app.android.qluework.polisi110.ui.setting.body;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.util.SessionManager;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

public class EditPasswordViewModel extends ViewModel {

    /**
     * Source of the change-password call that changePassword subscribes to.
     */
    private final UserRepository userRepository;
    /**
     * data binding observability
     */
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean(true);

    /**
     * String resource id shown under the old-password field, reset to 0 when the field is valid.
     */
    public final ObservableInt oldPasswordError = new ObservableInt();
    public final ObservableBoolean isOldPasswordErrorVisible = new ObservableBoolean(false);
    private String oldPassword;

    public final ObservableInt newPasswordError = new ObservableInt();
    public final ObservableBoolean isNewPasswordErrorVisible = new ObservableBoolean(false);
    private String newPassword;

    public final ObservableInt confirmPasswordError = new ObservableInt();
    public final ObservableBoolean isConfirmPasswordErrorVisible = new ObservableBoolean(false);
    private String confirmPassword;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Fired without a value after the repository call succeeds. The fragment reacts by ending the
     * session.
     */
    public final SingleLiveEvent<Void> passwordChanged = new SingleLiveEvent<>();
    /**
     * Carries the wrapped throwable of a failed request so the fragment can build a message from
     * it.
     */
    public final SingleLiveEvent<ApiResponse> errorEvent = new SingleLiveEvent<>();

    public EditPasswordViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * new password validation
     * @return true if the new password is invalid
     */

    private boolean validateNewPassword() {
        // Rules are checked in order and the first failure wins. For example, "abc" gets the
        // minimum-length error, and "secret1" equal to the old password gets the must-differ
        // error.
        if (newPassword == null || newPassword.isEmpty()) {
            isNewPasswordErrorVisible.set(true);
            newPasswordError.set(R.string.hint_empty_password);
            return true;
        }
        if (newPassword.length() < 6) {
            isNewPasswordErrorVisible.set(true);
            newPasswordError.set(R.string.hint_new_pass_min_6_char);
            return true;
        }
        // A null old password skips this rule. A new password typed first passes here until
        // setOldPassword re-validates it.
        if (oldPassword != null && oldPassword.equals(newPassword)) {
            isNewPasswordErrorVisible.set(true);
            newPasswordError.set(R.string.hint_new_pass_different_old);
            return true;
        }
        // Re-checks the confirmation against the new value, but its result is ignored here. For
        // example, confirm "secret12" turns into a mismatch when the new password changes to
        // "secret13", while the new field itself stays valid.
        if (confirmPassword != null) {
            validateConfirmPassword();
        }
        isNewPasswordErrorVisible.set(false);
        newPasswordError.set(0);
        return false;
    }

    private boolean validateOldPassword() {
        if (oldPassword == null || oldPassword.isEmpty()) {
            isOldPasswordErrorVisible.set(true);
            oldPasswordError.set(R.string.hint_empty_password);
            return true;
        }
        // Lengths 1 to 5 are rejected locally with a wrong-password hint, without asking the
        // server.
        if (oldPassword.length() < 6) {
            isOldPasswordErrorVisible.set(true);
            oldPasswordError.set(R.string.hint_wrong_password);
            return true;
        }
        // Only reached when the old password passes, so a bad old password leaves the new field's
        // error state as it was.
        if (newPassword != null) {
            validateNewPassword();
        }
        isOldPasswordErrorVisible.set(false);
        oldPasswordError.set(0);
        return false;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        validateConfirmPassword();
    }

    private boolean validateConfirmPassword() {
        if (confirmPassword == null || confirmPassword.isEmpty()) {
            isConfirmPasswordErrorVisible.set(true);
            confirmPasswordError.set(R.string.hint_empty_password);
            return true;
        }
        // Checked before the match, so a short confirmation shows the length hint even if it
        // equals the new password.
        if (confirmPassword.length() < 6) {
            isConfirmPasswordErrorVisible.set(true);
            confirmPasswordError.set(R.string.hint_new_pass_min_6_char);
            return true;
        }
        // A null new password always counts as a mismatch.
        if (newPassword == null || !newPassword.equals(confirmPassword)) {
            isConfirmPasswordErrorVisible.set(true);
            confirmPasswordError.set(R.string.hint_new_pass_not_match);
            return true;
        }
        isConfirmPasswordErrorVisible.set(false);
        confirmPasswordError.set(0);
        return false;
    }

    @Override
    protected void onCleared() {
        // Clearing disposables ends a request still in flight when the view model goes away, so
        // neither event fires afterwards.
        disposables.clear();
        super.onCleared();
    }

    /**
     * send request of change password
     */

    public void changePassword(){
        // The && short-circuits. If the old password fails, the other two validators are not
        // called from here, and their error flags keep their previous state.
        if (!validateOldPassword() && !validateNewPassword() && !validateConfirmPassword()) {
            // Both values are hashed before they go into the request body, so the plain text is
            // not sent.
            String oldMD5Password = SessionManager.hashMd5(oldPassword);
            String newMD5Password = SessionManager.hashMd5(newPassword);

            ChangePasswordRequest request = new ChangePasswordRequest(oldMD5Password,newMD5Password);
            // Requires a stored profile with a division. The company id comes from that division
            // and the user id from the profile.
            String companyId = Preferences.getProfile().getDivision().getCompanyId();
            String userId = Preferences.getProfile().getId();
            // Kept in disposables so onCleared can end it. A failure is wrapped in a new
            // ApiResponse because the fragment reads errors through getError.
            disposables.add(userRepository.changePasswordUser(companyId,userId,request)
                    .subscribe(aVoid -> passwordChanged.call(),throwable -> {
                        ApiResponse response = new ApiResponse<>();
                        response.setError(throwable);
                        errorEvent.setValue(response);
                    }));
        }
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        validateOldPassword();
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        validateNewPassword();
    }
}
