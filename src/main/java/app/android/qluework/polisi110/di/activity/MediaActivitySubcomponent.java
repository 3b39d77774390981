package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.media.MediaActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MediaActivity; its Builder creates one per activity instance.
 */
public interface MediaActivitySubcomponent extends AndroidInjector<MediaActivity> {

    interface Builder extends AndroidInjector.Factory<MediaActivity> {}
}
