package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.detailreport.DetailReportActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for DetailReportActivity; its Builder creates one per activity instance.
 */
public interface DetailReportActivitySubcomponent
        extends AndroidInjector<DetailReportActivity> {

    interface Builder extends AndroidInjector.Factory<DetailReportActivity> {
    }
}
