package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.chat.chat.ChatActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ChatActivity; its Builder creates one per activity instance.
 */
public interface ChatActivitySubcomponent
        extends AndroidInjector<ChatActivity> {

    interface Builder extends AndroidInjector.Factory<ChatActivity> {
    }
}
