/*
 * Provider that makes a fresh MainActivitySubcomponent builder on each get. The builder is an
 * inner object of the held DaggerAppComponent, so it can reach that component's state.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.MainActivitySubcomponent;

import javax.inject.Provider;

class MainActivityBuilderProvider implements Provider<MainActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  MainActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public MainActivitySubcomponent.Builder get() {
    return component.new MainActivitySubcomponentBuilderImpl();
  }
}
