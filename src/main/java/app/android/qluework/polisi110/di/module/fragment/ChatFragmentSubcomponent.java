/*
 * Injects the members of a ChatRoomFragment; Builder is the factory that creates that injector for
 * a given fragment instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomFragment;

import dagger.android.AndroidInjector;

public interface ChatFragmentSubcomponent extends AndroidInjector<ChatRoomFragment> {

    interface Builder extends AndroidInjector.Factory<ChatRoomFragment> { }

}
