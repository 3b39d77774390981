package app.android.qluework.polisi110.ui.setting.account;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Sets the ViewModel factory on AccountFragment; the target field must stay non-private for this
 * to compile.
 */
public final class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
  public static void injectViewModelFactory(AccountFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
