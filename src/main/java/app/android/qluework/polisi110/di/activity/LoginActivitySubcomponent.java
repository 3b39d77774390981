package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for LoginActivity; its Builder creates one per activity instance.
 */
public interface LoginActivitySubcomponent
        extends AndroidInjector<LoginActivity> {

    interface Builder extends AndroidInjector.Factory<LoginActivity> {
    }
}
