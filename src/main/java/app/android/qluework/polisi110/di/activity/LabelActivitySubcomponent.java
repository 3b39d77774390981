package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.label.LabelActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for LabelActivity; its Factory creates one per activity instance.
 */
public interface LabelActivitySubcomponent extends AndroidInjector<LabelActivity> {

    interface Factory extends AndroidInjector.Factory<LabelActivity> {}
}
