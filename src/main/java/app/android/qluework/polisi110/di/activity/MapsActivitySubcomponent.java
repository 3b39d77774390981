package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.detailreport.MapsActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MapsActivity; its Builder creates one per activity instance.
 */
public interface MapsActivitySubcomponent
        extends AndroidInjector<MapsActivity> {

    interface Builder extends AndroidInjector.Factory<MapsActivity> {
    }
}
