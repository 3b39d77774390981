package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MainActivity; its Factory creates one per activity instance.
 */
public interface MainActivitySubcomponent
        extends AndroidInjector<MainActivity> {

    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
}
