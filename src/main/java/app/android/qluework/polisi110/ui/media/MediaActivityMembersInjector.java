package app.android.qluework.polisi110.ui.media;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.I;

import d.b_2;

import dagger.android.DispatchingAndroidInjector;

/**
 * Assigns the two injected fields directly, so they must stay reachable from this package, not
 * private.
 */
public final class MediaActivityMembersInjector implements b_2<MediaActivity> {

    public static void injectViewModelFactory(MediaActivity instance, I.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectFragmentInjector(MediaActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
