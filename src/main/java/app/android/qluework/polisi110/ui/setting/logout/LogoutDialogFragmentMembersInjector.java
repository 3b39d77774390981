/*
 * Dagger members injector for LogoutDialogFragment. On each injection it gets a
 * ViewModelProvider.Factory from its provider and writes it into the dialog's package-private
 * field, which is why it sits in the same package.
 */
package app.android.qluework.polisi110.ui.setting.logout;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutDialogFragmentMembersInjector implements MembersInjector<LogoutDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LogoutDialogFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LogoutDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LogoutDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write, so it must happen before onCreateDialog builds the view model with the
    // factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
