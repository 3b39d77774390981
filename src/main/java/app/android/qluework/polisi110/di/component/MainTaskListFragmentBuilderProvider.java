/*
 * Hands out HistoryFragmentSubcomponent builders, which inject TaskListFragment, tied to one
 * MainActivitySubcomponentImpl instance.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.HistoryFragmentSubcomponent;

import javax.inject.Provider;

class MainTaskListFragmentBuilderProvider implements Provider<HistoryFragmentSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponentImpl component;

  MainTaskListFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public HistoryFragmentSubcomponent.Builder get() {
    // Each call creates a new TaskListFragmentSubcomponentBuilderImpl bound to the held component.
    return component.new TaskListFragmentSubcomponentBuilderImpl();
  }
}
