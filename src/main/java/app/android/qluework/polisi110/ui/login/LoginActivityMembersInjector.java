package app.android.qluework.polisi110.ui.login;

import androidx.lifecycle.ViewModelProvider;

import app.android.qluework.polisi110.data.local.db.LocalRepository;

import dagger.MembersInjector;

/**
 * Writes fields directly, so viewModelFactory and localRepository in LoginActivity must stay
 * package-visible.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  public static void injectViewModelFactory(
      LoginActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocalRepository(LoginActivity instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
