package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.viewmedia.ViewMediaActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ViewMediaActivity; its Builder creates one per activity instance.
 */
public interface ViewMediaActivitySubcomponent
        extends AndroidInjector<ViewMediaActivity> {

    interface Builder extends AndroidInjector.Factory<ViewMediaActivity> {
    }
}
