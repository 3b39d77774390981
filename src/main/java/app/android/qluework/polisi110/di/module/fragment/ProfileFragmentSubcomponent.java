/*
 * Injects the members of a ProfileFragment; Builder is the factory that creates that injector for
 * a given fragment.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileFragment> { }

}
