/*
 * Declares the injector for FcmReceiverService; its nested Builder is the factory that creates one
 * for each service instance.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.fcm.FcmReceiverService;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for FCM Receiver
 */
public interface FcmReceiverServiceSubcomponent extends AndroidInjector<FcmReceiverService> {

    interface Builder extends AndroidInjector.Factory<FcmReceiverService> {
    }
}
