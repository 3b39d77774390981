/*
 * Dagger members injector for EditPasswordFragment. On each injection it gets a
 * ViewModelProvider.Factory from its provider and writes it straight into the fragment's
 * package-private field, which is why it sits in the same package.
 */
package app.android.qluework.polisi110.ui.setting.body;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPasswordFragmentMembersInjector implements MembersInjector<EditPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditPasswordFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(EditPasswordFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditPasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write, so it must run before the fragment's onCreateView uses the factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
