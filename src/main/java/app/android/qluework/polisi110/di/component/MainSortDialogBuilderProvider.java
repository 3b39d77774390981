/*
 * Hands out SortDialogSubcomponent builders tied to one MainActivitySubcomponentImpl instance, so
 * SortDialog is injected from the main activity's graph.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.SortDialogSubcomponent;

import javax.inject.Provider;

class MainSortDialogBuilderProvider implements Provider<SortDialogSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponentImpl component;

  MainSortDialogBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public SortDialogSubcomponent.Builder get() {
    // Each call creates a fresh inner builder.
    return component.new SortDialogSubcomponentBuilderImpl();
  }
}
