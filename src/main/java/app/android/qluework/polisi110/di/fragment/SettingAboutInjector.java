package app.android.qluework.polisi110.di.fragment;

import app.android.qluework.polisi110.ui.setting.mainsetting.MainSettingFragment;

import dagger.android.AndroidInjector;

/**
 * Members-injector for MainSettingFragment; its factory builds one per fragment instance.
 */
public interface SettingAboutInjector extends AndroidInjector<MainSettingFragment> {

    interface Builder extends AndroidInjector.Factory<MainSettingFragment> { }

}
