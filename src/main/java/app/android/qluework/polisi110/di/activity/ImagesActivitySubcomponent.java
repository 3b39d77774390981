package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.media.gallery.images.ImagesActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ImagesActivity; its Builder creates one per activity instance.
 */
public interface ImagesActivitySubcomponent
        extends AndroidInjector<ImagesActivity> {

    interface Builder extends AndroidInjector.Factory<ImagesActivity> {
    }
}
