/*
 * Dagger members injector that sets ProfileFragment's viewModelFactory from a provider, calling
 * the provider once for each injectMembers call. The static helper writes the field directly.
 */
package app.android.qluework.polisi110.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragmentInjector implements MembersInjector<ProfileFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ProfileFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ProfileFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
