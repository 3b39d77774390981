/*
 * Fills the two dispatching-injector fields of PolisiKuInternalApp from Dagger providers. The
 * constructor keeps one provider per field, and injectMembers takes a value from each and passes
 * it to the matching static setter, activity injector first and then service injector. The static
 * setters can also be called directly with injectors already obtained.
 */
package app.android.qluework.polisi110;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects the dispatching injectors into {@link PolisiKuInternalApp}.
 */
public final class PolisiKuAppMembersInjector implements MembersInjector<PolisiKuInternalApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  public PolisiKuAppMembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
  }

  @Override
  public void injectMembers(PolisiKuInternalApp instance) {
    // Each injection asks both providers again, so whether separate apps share one injector
    // instance depends on how the providers are bound.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
  }

  public static void injectActivityInjector(
      PolisiKuInternalApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(
      PolisiKuInternalApp instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }
}
