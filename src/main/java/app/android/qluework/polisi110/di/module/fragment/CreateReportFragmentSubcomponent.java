/*
 * Injects the members of a CreateReportFragment; Builder is the factory that creates that injector
 * for a given fragment instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.ui.createreport.CreateReportFragment;

import dagger.android.AndroidInjector;

public interface CreateReportFragmentSubcomponent extends AndroidInjector<CreateReportFragment> {

    interface Builder extends AndroidInjector.Factory<CreateReportFragment> { }

}
