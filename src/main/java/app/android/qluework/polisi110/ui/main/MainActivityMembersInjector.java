/*
 * Fills MainActivity's three package-private dependency fields from Dagger providers.
 * injectMembers takes one get() from each provider and assigns it through the matching static
 * inject method, which can also be called on its own to set a single field. This must run before
 * MainActivity.onCreate uses viewModelFactory.
 */
package app.android.qluework.polisi110.ui.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    /**
     * Providers are stored rather than values, so each injectMembers call obtains its dependencies
     * at injection time, not when this injector was built.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<FusedLocationProviderClient> locationClientProvider;

    public MainActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                       Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                       Provider<FusedLocationProviderClient> locationClientProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.locationClientProvider = locationClientProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectLocationClient(instance, locationClientProvider.get());
    }

    public static void injectFragmentInjector(MainActivity instance,
                                              DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectViewModelFactory(MainActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLocationClient(MainActivity instance,
                                            FusedLocationProviderClient locationClient) {
        instance.locationClient = locationClient;
    }

}
