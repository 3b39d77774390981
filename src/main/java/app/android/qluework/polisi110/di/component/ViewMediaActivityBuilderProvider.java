/*
 * Provider for ViewMediaActivitySubcomponent builders. Each get() returns a new builder created as
 * an inner instance of the stored DaggerAppComponent, never a shared one.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.ViewMediaActivitySubcomponent;

import javax.inject.Provider;

class ViewMediaActivityBuilderProvider implements Provider<ViewMediaActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  ViewMediaActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public ViewMediaActivitySubcomponent.Builder get() {
    return component.new ViewMediaActivitySubcomponentBuilderImpl();
  }
}
