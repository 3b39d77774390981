package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for GroupInfoActivity; its Builder creates one per activity instance.
 */
public interface GroupInfoActivitySubcomponent
        extends AndroidInjector<GroupInfoActivity> {

    interface Builder extends AndroidInjector.Factory<GroupInfoActivity> {
    }
}
