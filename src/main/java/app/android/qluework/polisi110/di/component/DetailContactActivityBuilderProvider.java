/*
 * Provider for DetailContactActivitySubcomponent builders. Each get() creates a new builder as an
 * inner instance of the stored DaggerAppComponent, binding it to that component.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.DetailContactActivitySubcomponent;

import javax.inject.Provider;

class DetailContactActivityBuilderProvider implements Provider<DetailContactActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  DetailContactActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public DetailContactActivitySubcomponent.Builder get() {
    return component.new DetailContactActivitySubcomponentBuilderImpl();
  }
}
