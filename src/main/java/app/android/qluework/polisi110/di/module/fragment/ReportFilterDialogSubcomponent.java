/*
 * Members-injector for ReportFilterDialog; its Builder is the factory that produces one injector
 * per dialog instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.chat.presenter.filter.ReportFilterDialog;

import dagger.android.AndroidInjector;

public interface ReportFilterDialogSubcomponent extends AndroidInjector<ReportFilterDialog> {

    interface Builder extends AndroidInjector.Factory<ReportFilterDialog> { }

}
