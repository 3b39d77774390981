package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ChatRoomActivity; its Builder creates one per activity instance.
 */
public interface ChatRoomActivitySubcomponent
        extends AndroidInjector<ChatRoomActivity> {

    interface Builder extends AndroidInjector.Factory<ChatRoomActivity> {
    }
}
