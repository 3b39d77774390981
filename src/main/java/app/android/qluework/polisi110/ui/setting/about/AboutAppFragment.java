/*
 * Static about-app screen: when its view is created it sets the settings header to the about title
 * through the activity's shared SettingViewModel, then inflates its data-bound layout.
 */
package app.android.qluework.polisi110.ui.setting.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ProfileItemBaseBinding;
import app.android.qluework.polisi110.ui.setting.SettingViewModel;

public class AboutAppFragment extends Fragment {

  ProfileItemBaseBinding binding;
  SettingViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Scoped to the activity, not this fragment, so the title reaches the header that
    // SettingActivity observes.
    viewModel = ViewModelProviders.of(getActivity()).get(SettingViewModel.class);
    viewModel.setTitle(getString(R.string.about_app));
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_app, container, false);

    return binding.getRoot();
  }
}
