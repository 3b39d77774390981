/*
 * Password-change screen hosted in SettingActivity. It sets the shared settings title, binds the
 * layout to EditPasswordViewModel, and passes each of the three password inputs to the view model
 * once typing pauses. Input subscriptions run from onStart to onStop, and view-model events are
 * observed from onActivityCreated. When the change succeeds, the session is ended, the activity is
 * asked for location settings, the login screen opens with a success message, and finishAffinity
 * closes the task. A failure is shown in a snackbar, with or without an icon.
 */
package app.android.qluework.polisi110.ui.setting.body;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.FragmentEditPasswordBinding;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.common.LogoutUtil;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.setting.SettingActivity;
import app.android.qluework.polisi110.ui.setting.SettingViewModel;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditPasswordFragment extends Fragment implements Injectable {
    /**
     * Quiet period in milliseconds that a field must stay unchanged before its latest text goes
     * on. For example, typing "abc" quickly gives one update carrying "abc".
     */
    private final int debounceMillis = 500;
    /**
     * Holds the text-change subscriptions. clear (unlike dispose) leaves the container usable, so
     * onStart can add new subscriptions after each onStop.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Package-private so the members injector can write it. It must be set before onCreateView
     * passes it to ViewModelProviders.
     */
    ViewModelProvider.Factory viewModelFactory;
    private EditPasswordViewModel viewModel;
    private FragmentEditPasswordBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has created viewModel, which observeEvents reads.
        observeEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title lives in the activity-scoped SettingViewModel, so the fragment must already be
        // attached to its activity here.
        ViewModelProviders.of(getActivity()).get(SettingViewModel.class)
                .setTitle(getString(R.string.password_settings));

        // Scoped to this fragment with the injected factory, so the typed values and error state
        // live as long as the fragment's ViewModelStore.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EditPasswordViewModel.class);

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_password, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Subscribed on every start and cleared on every stop, so subscriptions never pile up
        // across start/stop cycles.
        observeInputs();
    }

    @Override
    public void onStop() {
        disposables.clear();
        super.onStop();
    }

    /**
     * initialization listener of Edit Password Viewmodel
     */

    private void observeInputs() {
        // skipInitialValue drops the text emitted at subscription, so a restart neither flags
        // pending changes nor re-validates untouched fields. Every later edit marks the host
        // SettingActivity as having pending changes before the view model validates the text.
        disposables.addAll(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.newPasswordInput)
                .skipInitialValue()
                .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .subscribe(charSequence -> {
                    ((SettingActivity) getActivity()).hasPendingChanges = true;
                    viewModel.setNewPassword(charSequence.toString());
                }, Throwable::printStackTrace));

        // Same pipeline for the current password. Its validation also re-checks the new password
        // once that has been typed.
        disposables.addAll(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.oldPasswordInput)
                .skipInitialValue()
                .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .subscribe(charSequence -> {
                    ((SettingActivity) getActivity()).hasPendingChanges = true;
                    viewModel.setOldPassword(charSequence.toString());
                }, Throwable::printStackTrace));

        // Same pipeline for the confirmation field, which is compared against the new password.
        disposables.addAll(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.retypePasswordInput)
                .skipInitialValue()
                .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .subscribe(charSequence -> {
                    ((SettingActivity) getActivity()).hasPendingChanges = true;
                    viewModel.setConfirmPassword(charSequence.toString());
                }, Throwable::printStackTrace));
    }

    /**
     * observes the password change result and error events
     */

    private void observeEvents() {

        // The content-view check makes sure the activity still has its root view before the screen
        // is left.
        viewModel.passwordChanged.observe(this, aVoid -> {
            ViewGroup rootView = getActivity().findViewById(android.R.id.content);
            if (rootView != null) {
                // The session is ended before the login screen starts and before finishAffinity
                // closes the activity and those below it in the task.
                LogoutUtil.logout(getContext());
                SettingActivity settingActivity = (SettingActivity) getActivity();
                if (settingActivity != null) {
                    settingActivity.requestLocationSettings();
                }
                LoginActivity.startWithMessage(getContext(),getString(R.string.success_change_password));
                ActivityCompat.finishAffinity(getActivity());
            }
        });

        // Runs for any failure of the change request that the view model wraps in an ApiResponse.
        viewModel.errorEvent.observe(this, apiResponse ->{
            ViewGroup rootView = getActivity().findViewById(android.R.id.content);

            if (rootView != null) {
                // Expects one entry (the message) or two entries (the message plus an icon
                // resource id as text). Any other size shows nothing.
                List<Object> errorInfo = ErrorHandler.getErrorDisplayInfo(apiResponse.getError());
                if (errorInfo.size() == 1){
                    String message = errorInfo.get(0).toString();
                    // A server message equal to the known invalid-old-password text is replaced by
                    // the localized prefix followed by the localized reason.
                    if (message.equals(AppConstants.invalidOldPasswordMessage)) {
                        CustomSnackbar.showWithoutImage(rootView,
                                String.format("%s %s",getString(R.string.basic_invalid_reset_pass),getString(R.string.invalid_old_password)));
                    } else {
                        CustomSnackbar.showWithoutImage(rootView,message);
                    }
                } else if (errorInfo.size() == 2) {
                    // The second entry is parsed into the icon resource id, and the message gets
                    // the same localized prefix.
                    CustomSnackbar.show(rootView, String.format("%s %s",getString(R.string.basic_invalid_reset_pass),errorInfo.get(0).toString()), Integer.parseInt(errorInfo.get(1).toString()));
                }
            }
        });
    }
}
