/*
 * Dagger members injector for ViewMediaActivity. injectMembers takes a factory from the provider
 * on each call and assigns it straight to the activity's viewModelFactory field, which therefore
 * can't be private.
 */
package app.android.qluework.polisi110.ui.viewmedia;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewMediaActivityMembersInjector implements MembersInjector<ViewMediaActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewMediaActivityMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ViewMediaActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ViewMediaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
