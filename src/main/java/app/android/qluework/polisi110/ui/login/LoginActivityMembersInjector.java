package app.android.qluework.polisi110.ui.login;

import androidx.lifecycle.ViewModelProvider;

import app.android.qluework.polisi110.data.local.db.LocalRepository;

import d.b_2;

/**
 * Writes fields directly, so viewModelFactory and localRepository in LoginActivity must stay
 * package-visible.
 */
public final class LoginActivityMembersInjector implements b_2<LoginActivity> {
  public static void injectViewModelFactory(
      LoginActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocalRepository(LoginActivity instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
