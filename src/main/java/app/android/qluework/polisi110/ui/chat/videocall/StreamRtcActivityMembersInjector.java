package app.android.qluework.polisi110.ui.chat.videocall;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Assigns viewModelFactory, which onCreate needs before it obtains CallViewModel.
 */
public final class StreamRtcActivityMembersInjector implements MembersInjector<StreamRtcActivity> {


    public static void injectViewModelFactory(StreamRtcActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
