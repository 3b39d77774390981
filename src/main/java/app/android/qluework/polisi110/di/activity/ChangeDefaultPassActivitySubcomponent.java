package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.changedefaultpass.ChangeDefaultPassActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ChangeDefaultPassActivity; its Builder creates one per activity instance.
 */
public interface ChangeDefaultPassActivitySubcomponent
        extends AndroidInjector<ChangeDefaultPassActivity> {

    interface Builder extends AndroidInjector.Factory<ChangeDefaultPassActivity> {
    }
}
