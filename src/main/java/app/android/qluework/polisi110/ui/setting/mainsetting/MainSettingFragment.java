/*
 * Builds the main settings screen from a data-bound layout with a fragment-scoped
 * MainSettingViewModel, and wires row clicks to sub-screens. Each row click goes through
 * replaceFragment, which replaces the container's content in this fragment's own manager and
 * pushes a back-stack entry, so Back returns here. The view model's clickEvent separately opens
 * the logout dialog. onCreateView must run before onViewCreated, because it creates both the
 * binding and viewModel that onViewCreated uses.
 */
package app.android.qluework.polisi110.ui.setting.mainsetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.SettingsBaseBinding;
import app.android.qluework.polisi110.ui.setting.about.AboutAppFragment;
import app.android.qluework.polisi110.ui.setting.account.AccountFragment;
import app.android.qluework.polisi110.ui.setting.body.EditPasswordFragment;
import app.android.qluework.polisi110.ui.setting.logout.LogoutDialogFragment;
import app.android.qluework.polisi110.ui.setting.notification.NotificationSettingFragment;

public class MainSettingFragment extends Fragment {


    private SettingsBaseBinding binding;

    private MainSettingViewModel viewModel;

    public MainSettingFragment() {
    }

    private void openAccountSettings() {
        replaceFragment(new AboutAppFragment(), AboutAppFragment.class.getSimpleName());
    }

    private void openPrivacySettings() {
        replaceFragment(new AccountFragment(), AccountFragment.class.getSimpleName());
    }

    private void openHelpSettings() {
        replaceFragment(new EditPasswordFragment(), EditPasswordFragment.class.getSimpleName());
    }

    private void openNotificationSettings() {
        replaceFragment(NotificationSettingFragment.newInstance(), NotificationSettingFragment.class.getSimpleName());
    }

    private void showSettingDialog() {
        // Observed with the view's lifecycle owner. Every clickEvent opens a fresh logout
        // dialog in the child fragment manager.
        viewModel.clickEvent.observe(getViewLifecycleOwner(), aVoid -> {
            LogoutDialogFragment logoutDialog = LogoutDialogFragment.newInstance();
            logoutDialog.show(getChildFragmentManager(), LogoutDialogFragment.class.getSimpleName());
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_setting, container, false);
        viewModel = ViewModelProviders.of(this).get(MainSettingViewModel.class);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called here, not in onCreateView, because getViewLifecycleOwner is only available once
        // the view exists. When the view is rebuilt after returning from the back stack, the old
        // observer goes with the old view and this call registers a new one.
        showSettingDialog();

        // Row mapping: layoutFirst opens AboutAppFragment, layoutSecond AccountFragment,
        // layoutFourth EditPasswordFragment and layoutFifth NotificationSettingFragment.
        binding.layoutFirst.setOnClickListener(view1 -> {
            openAccountSettings();
        });
        binding.layoutFourth.setOnClickListener(view1 -> {
            openHelpSettings();
        });
        binding.layoutFifth.setOnClickListener(view1 -> {
            openNotificationSettings();
        });
        binding.layoutSecond.setOnClickListener(view1 -> {
            openPrivacySettings();
        });
    }

    private void replaceFragment(Fragment fragment, String tag) {
        // getFragmentManager is null when the fragment is not attached, and the click is then
        // ignored.
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            // The back-stack entry is named after the pushed fragment's class, and popping it
            // restores this screen.
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }

}
