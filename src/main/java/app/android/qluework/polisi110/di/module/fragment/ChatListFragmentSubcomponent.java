/*
 * Injects the members of a ChatListFragment; Builder is the factory that creates that injector for
 * a given fragment.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.ui.chat.tab.ChatListFragment;

import dagger.android.AndroidInjector;

public interface ChatListFragmentSubcomponent extends AndroidInjector<ChatListFragment> {

    interface Builder extends AndroidInjector.Factory<ChatListFragment> { }

}
