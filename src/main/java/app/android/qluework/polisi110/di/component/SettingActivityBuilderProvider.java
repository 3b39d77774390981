/*
 * Provider for SettingActivitySubcomponent builders. Each get() returns a new builder created as
 * an inner instance of the stored DaggerAppComponent.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.SettingActivitySubcomponent;

import javax.inject.Provider;

class SettingActivityBuilderProvider implements Provider<SettingActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  SettingActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public SettingActivitySubcomponent.Builder get() {
    return component.new SettingActivitySubcomponentBuilderImpl();
  }
}
