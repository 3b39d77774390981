package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.chat.videocall.StreamRtcActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for StreamRtcActivity; its Builder creates one per activity instance.
 */
public interface StreamRtcActivitySubcomponent
        extends AndroidInjector<StreamRtcActivity> {

    interface Builder extends AndroidInjector.Factory<StreamRtcActivity> {
    }
}
