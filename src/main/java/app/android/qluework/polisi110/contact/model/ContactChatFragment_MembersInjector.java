/*
 * Writes a ViewModelProvider.Factory, fetched from the provider on each injectMembers call, into
 * the fragment's package-visible viewModelFactory field. This must happen before onCreateView,
 * where the fragment uses the factory to obtain its view model.
 */
package app.android.qluework.polisi110.contact.model;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactChatFragment_MembersInjector implements MembersInjector<ContactChatFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ContactChatFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ContactChatFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactChatFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
