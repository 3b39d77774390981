/*
 * Members injector for SettingActivity: injectMembers takes a DispatchingAndroidInjector from the
 * provider and writes it into the activity's package-visible fragmentInjector field. The static
 * helper does that field write alone, so it can be called with an injector already in hand.
 */
package app.android.qluework.polisi110.ui.setting;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SettingActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The provider is queried on each call, so each injection gets whatever instance it returns at
    // that moment.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      SettingActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
