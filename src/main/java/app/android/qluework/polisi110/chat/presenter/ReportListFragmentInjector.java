package app.android.qluework.polisi110.chat.presenter;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

/**
 * Assigns the package-visible view model factory field on ReportListFragment.
 */
public final class ReportListFragmentInjector implements b_2<ReportListFragment> {

    public static void injectViewModelFactory(ReportListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
