/*
 * Members injector for AccountFragment: injectMembers gets a ViewModelProvider.Factory from the
 * provider and writes it into the fragment's package-visible viewModelFactory field. That field
 * must be set before onCreateView builds the view model.
 */
package app.android.qluework.polisi110.ui.setting.account;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the field can be set with a factory already in hand, without going through a
   * provider.
   */
  public static void injectViewModelFactory(AccountFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
