/*
 * Hands out SettingAboutSubcomponent builders, which inject MainSettingFragment, tied to one
 * SettingActivitySubcomponentImpl instance.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.SettingAboutSubcomponent;

import javax.inject.Provider;

class SettingMainSettingFragmentBuilderProvider implements Provider<SettingAboutSubcomponent.Builder> {
  final DaggerAppComponent.SettingActivitySubcomponentImpl component;

  SettingMainSettingFragmentBuilderProvider(DaggerAppComponent.SettingActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public SettingAboutSubcomponent.Builder get() {
    // Each call creates a new MainSettingFragmentSubcomponentBuilderImpl on the held component.
    return component.new MainSettingFragmentSubcomponentBuilderImpl();
  }
}
