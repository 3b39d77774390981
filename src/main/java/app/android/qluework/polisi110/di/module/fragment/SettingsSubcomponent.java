/*
 * Injects the members of an AccountFragment; Builder is the factory that creates that injector for
 * a given fragment.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.ui.setting.account.AccountFragment;

import dagger.android.AndroidInjector;

public interface SettingsSubcomponent extends AndroidInjector<AccountFragment> {

    interface Builder extends AndroidInjector.Factory<AccountFragment> { }

}
