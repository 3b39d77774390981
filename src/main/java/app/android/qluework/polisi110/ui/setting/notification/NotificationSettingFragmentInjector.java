/*
 * Dagger members injector that fills NotificationSettingFragment.viewModelFactory. injectMembers
 * asks the provider for a Factory on each call and passes it to the static injectViewModelFactory,
 * which writes the package-private field directly. The static method can also be called with a
 * Factory obtained elsewhere.
 */
package app.android.qluework.polisi110.ui.setting.notification;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

public final class NotificationSettingFragmentInjector implements dagger.MembersInjector<NotificationSettingFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public NotificationSettingFragmentInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(NotificationSettingFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(NotificationSettingFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
