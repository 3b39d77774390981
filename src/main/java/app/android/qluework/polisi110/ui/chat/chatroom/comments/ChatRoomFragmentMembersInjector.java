/*
 * Assigns the given view model factory directly to the viewModelFactory field of the given
 * ChatRoomFragment, without checks.
 */
package app.android.qluework.polisi110.ui.chat.chatroom.comments;

import androidx.lifecycle.ViewModelProvider;

public final class ChatRoomFragmentMembersInjector {
  public static void injectViewModelFactory(ChatRoomFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
