package app.android.qluework.polisi110.contact.model;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ContactChatFragment_MembersInjector implements MembersInjector<ContactChatFragment> {

  /**
   * Writes the field directly, which is why viewModelFactory cannot be private.
   */
  public static void injectViewModelFactory(ContactChatFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
