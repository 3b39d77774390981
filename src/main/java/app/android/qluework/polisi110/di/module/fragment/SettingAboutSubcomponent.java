/*
 * Injects the members of a MainSettingFragment; Builder is the factory that creates that injector
 * for a given fragment instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.ui.setting.mainsetting.MainSettingFragment;

import dagger.android.AndroidInjector;

public interface SettingAboutSubcomponent extends AndroidInjector<MainSettingFragment> {

    interface Builder extends AndroidInjector.Factory<MainSettingFragment> { }

}
