package app.android.qluework.polisi110.chat.presenter;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Assigns the package-visible view model factory field on ReportListFragment.
 */
public final class ReportListFragmentInjector implements MembersInjector<ReportListFragment> {

    public static void injectViewModelFactory(ReportListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
