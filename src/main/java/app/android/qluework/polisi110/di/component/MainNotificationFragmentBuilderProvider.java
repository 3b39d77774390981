/*
 * Hands out FeatureFragmentSubcomponent builders tied to one MainActivitySubcomponentImpl
 * instance; that subcomponent members-injects NotificationFragment.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.FeatureFragmentSubcomponent;

import javax.inject.Provider;

class MainNotificationFragmentBuilderProvider implements Provider<FeatureFragmentSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponentImpl component;

  MainNotificationFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public FeatureFragmentSubcomponent.Builder get() {
    // Each call creates a fresh inner builder on the held component, with no caching.
    return component.new NotificationFragmentSubcomponentBuilderImpl();
  }
}
