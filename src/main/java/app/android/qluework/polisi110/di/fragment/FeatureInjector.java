package app.android.qluework.polisi110.di.fragment;

import app.android.qluework.polisi110.notification.NotificationFragment;

import dagger.android.AndroidInjector;

/**
 * Members-injector for NotificationFragment; its factory builds one per fragment instance.
 */
public interface FeatureInjector extends AndroidInjector<NotificationFragment> {

    interface Builder extends AndroidInjector.Factory<NotificationFragment> { }

}
