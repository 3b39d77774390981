package app.android.qluework.polisi110.ui.chat.addgroup;

import androidx.lifecycle.I;

import d.b_2;

public final class AddMemberChatMembersInjector
    implements b_2<AddMemberChatActivity> {

  public static void injectViewModelFactory(AddMemberChatActivity instance,
      I.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
