/*
 * Builds the notification settings screen: sets the shared screen title and binds a
 * NotificationSettingViewModel to its layout. The view model factory is supplied by
 * NotificationSettingFragmentInjector, which must run before onCreateView.
 */
package app.android.qluework.polisi110.ui.setting.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AbstractSettingBinding;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.ui.setting.SettingViewModel;

public class NotificationSettingFragment extends Fragment implements Injectable {

    private AbstractSettingBinding binding;

    private NotificationSettingViewModel viewModel;

    /**
     * Package-private so the injector in this package can assign it; it stays null until injection
     * runs.
     */
    ViewModelProvider.Factory viewModelFactory;

    public static NotificationSettingFragment newInstance() {
        return new NotificationSettingFragment();
    }

    public NotificationSettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so the title set here is seen by anything else that reads
        // SettingViewModel from the same activity.
        SettingViewModel settingViewModel = ViewModelProviders.of(getActivity()).get(SettingViewModel.class);
        settingViewModel.setTitle("Pengaturan Notifikasi");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_notification, container, false);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationSettingViewModel.class);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }
}
