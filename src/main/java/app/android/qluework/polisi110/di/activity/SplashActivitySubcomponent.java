package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.splashscreen.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for SplashActivity; its Builder creates one per activity instance.
 */
public interface SplashActivitySubcomponent
        extends AndroidInjector<SplashActivity> {

    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
