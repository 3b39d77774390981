package app.android.qluework.polisi110.ui.setting.logout;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

public final class LogoutDialogFragmentMembersInjector implements b_2<LogoutDialogFragment> {
  public static void injectViewModelFactory(LogoutDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
