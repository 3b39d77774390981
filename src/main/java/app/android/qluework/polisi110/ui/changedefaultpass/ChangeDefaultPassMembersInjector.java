/*
 * Dagger members injector that fills ChangeDefaultPassActivity's package-private viewModelFactory
 * field, taking a factory from its Provider on each injectMembers call. The static method does the
 * same assignment with a factory already in hand.
 */
package app.android.qluework.polisi110.ui.changedefaultpass;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeDefaultPassMembersInjector
    implements MembersInjector<ChangeDefaultPassActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChangeDefaultPassMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ChangeDefaultPassActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChangeDefaultPassActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
