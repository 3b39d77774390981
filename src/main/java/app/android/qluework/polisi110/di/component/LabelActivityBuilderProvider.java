/*
 * Provider for LabelActivitySubcomponent builders. Each get() returns a new builder created as an
 * inner instance of the stored DaggerAppComponent.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.LabelActivitySubcomponent;

import javax.inject.Provider;

class LabelActivityBuilderProvider implements Provider<LabelActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  LabelActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public LabelActivitySubcomponent.Builder get() {
    return component.new LabelActivitySubcomponentBuilderImpl();
  }
}
