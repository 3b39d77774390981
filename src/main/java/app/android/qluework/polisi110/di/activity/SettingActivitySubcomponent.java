package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.setting.SettingActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for SettingActivity; its Builder creates one per activity instance.
 */
public interface SettingActivitySubcomponent
        extends AndroidInjector<SettingActivity> {

    interface Builder extends AndroidInjector.Factory<SettingActivity> {
    }
}
