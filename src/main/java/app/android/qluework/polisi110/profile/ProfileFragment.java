/*
 * Fragment for the profile screen. It obtains ProfileViewModel through the injected factory, binds
 * it to the layout, and turns the view model's one-shot events into navigation to the settings,
 * EULA and login screens. A successful result for request code 2109 that carries an intent makes
 * the view model reread the stored profile.
 */
package app.android.qluework.polisi110.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AccountLayoutBinding;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.setting.SettingActivity;
import app.android.qluework.polisi110.ui.setting.eula.EulaActivity;

public class ProfileFragment extends Fragment implements Injectable {

    /**
     * Must be set by ProfileFragmentInjector before onCreateView asks ViewModelProviders for the
     * view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    private ProfileViewModel viewModel;
    private AccountLayoutBinding binding;

    private void setupClickListeners() {
        viewModel.settingsEvent.observe(this, aVoid -> SettingActivity.start(this));
        viewModel.eulaEvent.observe(this, aVoid -> EulaActivity.start(getContext()));
        // loginRequiredEvent fires when no stored profile is found, and sends the user to login
        // with a message.
        viewModel.loginRequiredEvent.observe(this, aVoid -> LoginActivity.startWithMessage(getContext(), "Your user data is empty. Please login again"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs a non-null result intent as well as RESULT_OK before the profile is reread.
        if (requestCode == 2109 && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.loadProfile();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // Must run before setupClickListeners, which observes this view model's events.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
        binding.setViewModel(viewModel);
        setupClickListeners();
        return binding.getRoot();
    }

}
