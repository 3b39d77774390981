/*
 * Dagger member injector for StreamRtcActivity: injectMembers takes a factory from the provider on
 * each call and stores it in the package-visible viewModelFactory field, which onCreate then needs
 * to obtain CallViewModel.
 */
package app.android.qluework.polisi110.ui.chat.videocall;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamRtcActivityMembersInjector implements MembersInjector<StreamRtcActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public StreamRtcActivityMembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(StreamRtcActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    /**
     * Static, so the factory can be assigned without an injector instance.
     */
    public static void injectViewModelFactory(StreamRtcActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
