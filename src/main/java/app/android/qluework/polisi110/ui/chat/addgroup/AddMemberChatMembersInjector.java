package app.android.qluework.polisi110.ui.chat.addgroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class AddMemberChatMembersInjector
    implements MembersInjector<AddMemberChatActivity> {

  public static void injectViewModelFactory(AddMemberChatActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
