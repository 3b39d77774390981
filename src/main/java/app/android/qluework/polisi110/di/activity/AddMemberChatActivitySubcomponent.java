package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.chat.addgroup.AddMemberChatActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for AddMemberChatActivity; its Builder creates one per activity instance.
 */
public interface AddMemberChatActivitySubcomponent
        extends AndroidInjector<AddMemberChatActivity> {

    interface Builder extends AndroidInjector.Factory<AddMemberChatActivity> {
    }
}
