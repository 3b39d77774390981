/*
 * Injects the members of an EditPasswordFragment; Builder is the factory that creates that
 * injector for a given fragment instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.ui.setting.body.EditPasswordFragment;

import dagger.android.AndroidInjector;

public interface SettingDetailSubcomponent extends AndroidInjector<EditPasswordFragment> {

    interface Builder extends AndroidInjector.Factory<EditPasswordFragment> { }

}
