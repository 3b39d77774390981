/*
 * Confirmation dialog for logging out, backed by LogoutViewModel. onAttach stores the context and
 * an inflater. onCreateDialog then inflates the bound layout, builds a centered, non-cancelable
 * dialog with a transparent background, and starts observing the view model. The dismiss event
 * closes the dialog. A successful logout ends the session, asks SettingActivity for location
 * settings, opens the login screen and finishes the activity along with those below it in the
 * task. A failure shows a snackbar.
 */
package app.android.qluework.polisi110.ui.setting.logout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.BaseSettingLogoutBinding;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.common.LogoutUtil;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.setting.SettingActivity;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import java.util.List;

public class LogoutDialogFragment extends DialogFragment implements Injectable {

    /**
     * Written by the members injector and used in onCreateDialog to create the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Set in onAttach. onCreateDialog uses both this and layoutInflater, which works because
     * attaching happens before the dialog is created.
     */
    protected Context context;
    protected LayoutInflater layoutInflater;
    private LogoutViewModel viewModel;
    private BaseSettingLogoutBinding binding;

    public static LogoutDialogFragment newInstance() {
        return new LogoutDialogFragment();
    }

    private void observeEvents() {
        // Both events are observed with this fragment as the lifecycle owner.
        viewModel.dismissEvent.observe(this, aVoid -> dismiss());
        viewModel.logoutSuccess.observe(this, aVoid -> {
            LogoutUtil.logout(getContext());

            SettingActivity settingActivity = (SettingActivity) getActivity();
            if (settingActivity != null) {
                settingActivity.requestLocationSettings();
            }

            LoginActivity.start(getContext());
            ActivityCompat.finishAffinity(getActivity());
        });
        viewModel.logoutError.observe(this, apiResponse -> {
            // The first entry is read as the message. With one entry, 0 is passed so no icon is
            // shown. Otherwise the second entry is parsed into an icon resource id.
            List<Object> errorInfo = ErrorHandler.getErrorDisplayInfo(apiResponse.getError());
            String message = errorInfo.get(0).toString();
            if (errorInfo.size() == 1){
                showMessage(message,0);
            }else {
                showMessage(message, Integer.parseInt(errorInfo.get(1).toString()));
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A null parent is passed because the dialog window, not a container, becomes the parent
        // in setContentView.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_confirm_logout, null, false);

        // Scoped to this dialog fragment with the injected factory.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LogoutViewModel.class);

        binding.setViewModel(viewModel);

        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Neither outside touches nor the back key close the dialog, so the view model's events
        // decide when it goes away.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        // Replaces the default window background so only the layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Fixed width from the app constants, with the height following the content.
        dialog.getWindow().setLayout(AppConstants.dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Has to come after viewModel is assigned above.
        observeEvents();
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    private void showMessage(String message, int iconRes) {
        // The snackbar attaches to the host activity's content root, because the dialog has its
        // own window.
        ViewGroup rootView = getActivity().findViewById(android.R.id.content);
        // 0 means no icon resource.
        if (iconRes == 0){
            CustomSnackbar.showWithoutImage(rootView, message);
        }else {
            CustomSnackbar.show(rootView, message, iconRes);
        }
    }
}
