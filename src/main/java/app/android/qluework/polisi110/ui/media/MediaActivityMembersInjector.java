/*
 * Fills the two @Inject fields of MediaActivity from providers. injectMembers asks each provider
 * for a value at call time and assigns it, the view-model factory first and then the fragment
 * injector. The static setters each write one field directly, which works because those fields are
 * package-private in this package.
 */
package app.android.qluework.polisi110.ui.media;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MediaActivityMembersInjector implements MembersInjector<MediaActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public MediaActivityMembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(MediaActivity instance) {
        // get() is called on every injection, so each activity instance receives whatever the
        // provider yields at that moment; nothing is cached here.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }

    public static void injectViewModelFactory(MediaActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectFragmentInjector(MediaActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
