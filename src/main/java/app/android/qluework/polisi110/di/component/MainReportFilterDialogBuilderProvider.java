/*
 * Hands out ReportFilterDialogSubcomponent builders tied to one MainActivitySubcomponentImpl
 * instance, so ReportFilterDialog is injected from the main activity's graph.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.ReportFilterDialogSubcomponent;

import javax.inject.Provider;

class MainReportFilterDialogBuilderProvider implements Provider<ReportFilterDialogSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponentImpl component;

  MainReportFilterDialogBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public ReportFilterDialogSubcomponent.Builder get() {
    // Each call creates a fresh inner builder, with nothing cached.
    return component.new ReportFilterDialogSubcomponentBuilderImpl();
  }
}
