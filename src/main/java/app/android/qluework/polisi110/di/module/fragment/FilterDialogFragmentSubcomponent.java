/*
 * Members-injector for FilterDialogFragment; its Builder is the factory that produces one injector
 * per dialog instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.ui.task.filter.FilterDialogFragment;

import dagger.android.AndroidInjector;

public interface FilterDialogFragmentSubcomponent extends AndroidInjector<FilterDialogFragment> {

    interface Builder extends AndroidInjector.Factory<FilterDialogFragment> { }

}
