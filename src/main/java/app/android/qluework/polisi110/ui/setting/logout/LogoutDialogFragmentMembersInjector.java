package app.android.qluework.polisi110.ui.setting.logout;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class LogoutDialogFragmentMembersInjector implements MembersInjector<LogoutDialogFragment> {
  public static void injectViewModelFactory(LogoutDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
