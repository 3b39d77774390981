// Stand-in for dagger-android-support's HasSupportFragmentInjector, typed on androidx Fragments
// (the served one is typed on the old support library).
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
