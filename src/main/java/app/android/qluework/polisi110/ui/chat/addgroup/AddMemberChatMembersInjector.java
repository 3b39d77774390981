/*
 * Dagger members injector that fills AddMemberChatActivity's package-private viewModelFactory
 * field, taking a factory from its Provider on each injectMembers call. The static method does the
 * same assignment with a factory already supplied.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMemberChatMembersInjector
    implements MembersInjector<AddMemberChatActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddMemberChatMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AddMemberChatActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddMemberChatActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
