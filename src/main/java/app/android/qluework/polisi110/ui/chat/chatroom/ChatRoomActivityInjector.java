/*
 * Static setters that write injected dependencies straight into ChatRoomActivity's package-visible
 * fields: the view model factory, the fragment injector and the local repository. Each one assigns
 * its argument to the matching field of the given instance, without checks, so that field holds
 * null until its setter has run.
 */
package app.android.qluework.polisi110.ui.chat.chatroom;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.android.qluework.polisi110.data.local.db.LocalRepository;

import dagger.android.DispatchingAndroidInjector;

public final class ChatRoomActivityInjector {
  public static void injectViewModelFactory(ChatRoomActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentInjector(ChatRoomActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectRepository(ChatRoomActivity instance, LocalRepository repository) {
    instance.repository = repository;
  }
}
