/*
 * Hands out SettingDetailSubcomponent builders, which inject EditPasswordFragment, tied to one
 * SettingActivitySubcomponentImpl instance.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.SettingDetailSubcomponent;

import javax.inject.Provider;

class SettingEditPasswordFragmentBuilderProvider implements Provider<SettingDetailSubcomponent.Builder> {
  final DaggerAppComponent.SettingActivitySubcomponentImpl component;

  SettingEditPasswordFragmentBuilderProvider(DaggerAppComponent.SettingActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public SettingDetailSubcomponent.Builder get() {
    // Each call creates a new EditPasswordFragmentSubcomponentBuilderImpl on the held component.
    return component.new EditPasswordFragmentSubcomponentBuilderImpl();
  }
}
