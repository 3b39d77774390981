package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.splashscreen.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for SplashActivity; its Factory creates one per activity instance.
 */
public interface SplashActivitySubcomponent
        extends AndroidInjector<SplashActivity> {

    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
}
