/*
 * Hands out SettingLanguageSubcomponent builders, which inject LogoutDialogFragment, tied to one
 * SettingActivitySubcomponentImpl instance.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.SettingLanguageSubcomponent;

import javax.inject.Provider;

class SettingLogoutDialogFragmentBuilderProvider implements Provider<SettingLanguageSubcomponent.Builder> {
  final DaggerAppComponent.SettingActivitySubcomponentImpl component;

  SettingLogoutDialogFragmentBuilderProvider(DaggerAppComponent.SettingActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public SettingLanguageSubcomponent.Builder get() {
    // Each call creates a new SettingDialogFragmentSubcomponentBuilderImpl on the held component.
    return component.new SettingDialogFragmentSubcomponentBuilderImpl();
  }
}
