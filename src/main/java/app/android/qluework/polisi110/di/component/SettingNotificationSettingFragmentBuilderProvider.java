/*
 * Hands out SettingHelpSubcomponent builders, which inject NotificationSettingFragment, tied to
 * one SettingActivitySubcomponentImpl instance.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.SettingHelpSubcomponent;

import javax.inject.Provider;

class SettingNotificationSettingFragmentBuilderProvider implements Provider<SettingHelpSubcomponent.Builder> {
  final DaggerAppComponent.SettingActivitySubcomponentImpl component;

  SettingNotificationSettingFragmentBuilderProvider(DaggerAppComponent.SettingActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public SettingHelpSubcomponent.Builder get() {
    // Each call creates a new NotificationSettingFragmentSubcomponentBuilderImpl on the held
    // component.
    return component.new NotificationSettingFragmentSubcomponentBuilderImpl();
  }
}
