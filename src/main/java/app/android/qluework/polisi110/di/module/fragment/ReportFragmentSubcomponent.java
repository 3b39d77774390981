/*
 * Injects the members of a ReportListFragment; Builder is the factory that creates that injector
 * for a given fragment instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.chat.presenter.ReportListFragment;

import dagger.android.AndroidInjector;

public interface ReportFragmentSubcomponent extends AndroidInjector<ReportListFragment> {

    interface Builder extends AndroidInjector.Factory<ReportListFragment> { }

}
