/*
 * Injects the members of a TaskListFragment; Builder is the factory that creates that injector for
 * a given fragment.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.chat.task.TaskListFragment;

import dagger.android.AndroidInjector;

public interface HistoryFragmentSubcomponent extends AndroidInjector<TaskListFragment> {

    interface Builder extends AndroidInjector.Factory<TaskListFragment> { }

}
