/*
 * Dagger members injector that fills LoginActivity's ViewModel factory and LocalRepository fields.
 * Each injectMembers call takes a new value from both providers, factory first, then repository.
 * The static setters let a component inject a single field on its own.
 */
package app.android.qluework.polisi110.ui.login;

import androidx.lifecycle.ViewModelProvider;

import app.android.qluework.polisi110.data.local.db.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public LoginActivityMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The repository must be in place before onCreate calls clearSessionData, which is why
    // AndroidInjection.inject runs first there.
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectViewModelFactory(
      LoginActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocalRepository(LoginActivity instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
