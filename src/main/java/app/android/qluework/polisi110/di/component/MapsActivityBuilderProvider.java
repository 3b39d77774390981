/*
 * Hands out MapsActivitySubcomponent builders straight from the top-level DaggerAppComponent
 * instance rather than from an activity subcomponent.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.MapsActivitySubcomponent;

import javax.inject.Provider;

class MapsActivityBuilderProvider implements Provider<MapsActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  MapsActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public MapsActivitySubcomponent.Builder get() {
    // Each call creates a fresh inner builder.
    return component.new MapsActivitySubcomponentBuilderImpl();
  }
}
