/*
 * Injects the members of a LogoutDialogFragment; Builder is the factory that creates that injector
 * for a given dialog instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.ui.setting.logout.LogoutDialogFragment;

import dagger.android.AndroidInjector;

public interface SettingLanguageSubcomponent extends AndroidInjector<LogoutDialogFragment> {

    interface Builder extends AndroidInjector.Factory<LogoutDialogFragment> { }

}
