/*
 * Injects the members of a FolderFragment; Builder is the factory that creates that injector for a
 * given fragment.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.ui.media.folder.FolderFragment;

import dagger.android.AndroidInjector;

public interface MediaFragmentSubcomponent extends AndroidInjector<FolderFragment> {

    interface Builder extends AndroidInjector.Factory<FolderFragment> { }

}
