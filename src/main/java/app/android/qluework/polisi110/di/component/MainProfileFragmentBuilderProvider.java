/*
 * Hands out ProfileFragmentSubcomponent builders tied to one MainActivitySubcomponentImpl
 * instance, so ProfileFragment is injected from that activity's graph.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.ProfileFragmentSubcomponent;

import javax.inject.Provider;

class MainProfileFragmentBuilderProvider implements Provider<ProfileFragmentSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponentImpl component;

  MainProfileFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public ProfileFragmentSubcomponent.Builder get() {
    // Each call creates a fresh inner builder on the held component.
    return component.new ProfileFragmentSubcomponentBuilderImpl();
  }
}
