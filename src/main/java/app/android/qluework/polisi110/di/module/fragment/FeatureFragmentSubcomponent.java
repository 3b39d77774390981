/*
 * Injects the members of a NotificationFragment; Builder is the factory that creates that injector
 * for a given fragment instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.notification.NotificationFragment;

import dagger.android.AndroidInjector;

public interface FeatureFragmentSubcomponent extends AndroidInjector<NotificationFragment> {

    interface Builder extends AndroidInjector.Factory<NotificationFragment> { }

}
