package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for DetailContactActivity; its Builder creates one per activity instance.
 */
public interface DetailContactActivitySubcomponent
        extends AndroidInjector<DetailContactActivity> {

    interface Builder extends AndroidInjector.Factory<DetailContactActivity> {
    }
}
