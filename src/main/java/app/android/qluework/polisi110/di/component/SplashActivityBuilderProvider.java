/*
 * Provider for SplashActivitySubcomponent builders. Each get() returns a new builder created as an
 * inner instance of the stored DaggerAppComponent.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.SplashActivitySubcomponent;

import javax.inject.Provider;

class SplashActivityBuilderProvider implements Provider<SplashActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  SplashActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public SplashActivitySubcomponent.Builder get() {
    return component.new SplashActivitySubcomponentBuilderImpl();
  }
}
