package app.android.qluework.polisi110.di.fragment;

import app.android.qluework.polisi110.ui.createreport.CreateReportFragment;

import dagger.android.AndroidInjector;

/**
 * Members-injector for CreateReportFragment; its factory builds one per fragment instance.
 */
public interface CreateReportInjector extends AndroidInjector<CreateReportFragment> {

    interface Builder extends AndroidInjector.Factory<CreateReportFragment> { }

}
