package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MainActivity; its Builder creates one per activity instance.
 */
public interface MainActivitySubcomponent
        extends AndroidInjector<MainActivity> {

    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
