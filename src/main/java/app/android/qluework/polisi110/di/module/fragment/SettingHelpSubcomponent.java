/*
 * Injects the members of a NotificationSettingFragment; Builder is the factory that creates that
 * injector for a given fragment instance each time.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.ui.setting.notification.NotificationSettingFragment;

import dagger.android.AndroidInjector;

public interface SettingHelpSubcomponent extends AndroidInjector<NotificationSettingFragment> {

    interface Builder extends AndroidInjector.Factory<NotificationSettingFragment> { }

}
