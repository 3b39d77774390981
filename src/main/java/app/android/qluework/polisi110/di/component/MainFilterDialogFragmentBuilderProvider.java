/*
 * Hands out FilterDialogFragmentSubcomponent builders tied to one MainActivitySubcomponentImpl
 * instance, so the dialog's injector can reach that activity subcomponent's bindings.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.FilterDialogFragmentSubcomponent;

import javax.inject.Provider;

class MainFilterDialogFragmentBuilderProvider implements Provider<FilterDialogFragmentSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponentImpl component;

  MainFilterDialogFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public FilterDialogFragmentSubcomponent.Builder get() {
    // Each call builds a new inner builder object, and nothing is cached between calls.
    return component.new FilterDialogFragmentSubcomponentBuilderImpl();
  }
}
