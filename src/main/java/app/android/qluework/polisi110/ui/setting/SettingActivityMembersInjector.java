package app.android.qluework.polisi110.ui.setting;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the fragment injector into SettingActivity's field, which must stay non-private for this
 * assignment to compile.
 */
public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  public static void injectFragmentInjector(
      SettingActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
