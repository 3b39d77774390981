package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.chat.creategroup.CreateGroupActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for CreateGroupActivity; its Builder creates one per activity instance.
 */
public interface CreateGroupActivitySubcomponent
        extends AndroidInjector<CreateGroupActivity> {

    interface Builder extends AndroidInjector.Factory<CreateGroupActivity> {
    }
}
