package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.detailreport.followup.FollowUpActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for FollowUpActivity; its Builder creates one per activity instance.
 */
public interface FollowUpActivitySubcomponent
        extends AndroidInjector<FollowUpActivity> {

    interface Builder extends AndroidInjector.Factory<FollowUpActivity> {
    }
}
