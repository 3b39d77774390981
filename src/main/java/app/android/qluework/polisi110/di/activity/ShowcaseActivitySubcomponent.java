package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.showcase.ShowcaseActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ShowcaseActivity; its Builder creates one per activity instance.
 */
public interface ShowcaseActivitySubcomponent
        extends AndroidInjector<ShowcaseActivity> {

    interface Builder extends AndroidInjector.Factory<ShowcaseActivity> {
    }
}
