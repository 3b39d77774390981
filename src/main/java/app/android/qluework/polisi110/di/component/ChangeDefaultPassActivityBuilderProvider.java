/*
 * Provider for ChangeDefaultPassActivitySubcomponent builders. Each get() creates a new builder as
 * an inner instance of the stored DaggerAppComponent, so the builder belongs to that component.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.ChangeDefaultPassActivitySubcomponent;

import javax.inject.Provider;

class ChangeDefaultPassActivityBuilderProvider implements Provider<ChangeDefaultPassActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  ChangeDefaultPassActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public ChangeDefaultPassActivitySubcomponent.Builder get() {
    return component.new ChangeDefaultPassActivitySubcomponentBuilderImpl();
  }
}
