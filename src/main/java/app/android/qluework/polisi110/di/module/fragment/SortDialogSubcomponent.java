/*
 * Members-injector for SortDialog; its Builder makes one injector per dialog instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.chat.sort.SortDialog;

import dagger.android.AndroidInjector;

public interface SortDialogSubcomponent extends AndroidInjector<SortDialog> {

    interface Builder extends AndroidInjector.Factory<SortDialog> { }

}
