package app.android.qluework.polisi110.profile;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

/**
 * Assigns the package-visible view model factory field on ProfileFragment.
 */
public final class ProfileFragmentInjector implements b_2<ProfileFragment> {

    public static void injectViewModelFactory(ProfileFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
