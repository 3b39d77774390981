/*
 * Sets ChatActivity's package-private fragmentInjector field; the class has to stay in the same
 * package as the activity to reach that field.
 */
package app.android.qluework.polisi110.ui.chat.chat;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class ChatActivityInjector {
  public static void injectFragmentInjector(ChatActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
