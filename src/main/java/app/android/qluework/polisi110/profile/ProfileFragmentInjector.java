package app.android.qluework.polisi110.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Assigns the package-visible view model factory field on ProfileFragment.
 */
public final class ProfileFragmentInjector implements MembersInjector<ProfileFragment> {

    public static void injectViewModelFactory(ProfileFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
