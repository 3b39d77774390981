/*
 * Dagger members injector that sets ReportListFragment's viewModelFactory field from a provider,
 * calling the provider once for each injectMembers call.
 */
package app.android.qluework.polisi110.chat.presenter;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportListFragmentInjector implements MembersInjector<ReportListFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ReportListFragmentInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ReportListFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the package-visible field directly, so it can also be used without an injector
     * instance.
     */
    public static void injectViewModelFactory(ReportListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
