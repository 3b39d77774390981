package app.android.qluework.polisi110.ui.splashscreen;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Writes the factory into the package-private field, which SplashActivity.initContent then reads.
 */
public final class SplashActivityInjector implements MembersInjector<SplashActivity> {

    public static void injectViewModelFactory(SplashActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
