package app.android.qluework.polisi110.ui.media;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

/**
 * Assigns the two injected fields directly, so they must stay reachable from this package, not
 * private.
 */
public final class MediaActivityMembersInjector implements MembersInjector<MediaActivity> {

    public static void injectViewModelFactory(MediaActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectFragmentInjector(MediaActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
