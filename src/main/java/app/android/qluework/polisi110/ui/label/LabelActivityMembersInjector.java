/*
 * Dagger members injector that writes the ViewModel factory into LabelActivity's field. Each
 * injectMembers call takes a new value from the provider, and the static setter lets a component
 * inject that one field directly.
 */
package app.android.qluework.polisi110.ui.label;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelActivityMembersInjector implements MembersInjector<LabelActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LabelActivityMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LabelActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      LabelActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
