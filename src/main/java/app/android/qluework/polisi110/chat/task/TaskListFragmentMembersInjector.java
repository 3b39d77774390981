/*
 * Dagger members injector that assigns a ViewModelProvider.Factory to the fragment's
 * viewModelFactory field. injectMembers takes a fresh factory from the provider on each call, and
 * the static setter relies on the field being package-private.
 */
package app.android.qluework.polisi110.chat.task;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListFragmentMembersInjector
		implements MembersInjector<TaskListFragment> {
	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	public TaskListFragmentMembersInjector(
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	@Override
	public void injectMembers(TaskListFragment instance) {
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
	}

	public static void injectViewModelFactory(
			TaskListFragment instance,
			ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
