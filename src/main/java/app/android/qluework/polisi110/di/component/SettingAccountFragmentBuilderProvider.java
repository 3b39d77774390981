/*
 * Hands out SettingsSubcomponent builders, which inject AccountFragment, tied to one
 * SettingActivitySubcomponentImpl instance.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.SettingsSubcomponent;

import javax.inject.Provider;

class SettingAccountFragmentBuilderProvider implements Provider<SettingsSubcomponent.Builder> {
  final DaggerAppComponent.SettingActivitySubcomponentImpl component;

  SettingAccountFragmentBuilderProvider(DaggerAppComponent.SettingActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public SettingsSubcomponent.Builder get() {
    // Each call creates a new AccountFragmentSubcomponentBuilderImpl on the held component.
    return component.new AccountFragmentSubcomponentBuilderImpl();
  }
}
