/*
 * Hands out ReportFragmentSubcomponent builders, which inject ReportListFragment, tied to one
 * MainActivitySubcomponentImpl instance.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.ReportFragmentSubcomponent;

import javax.inject.Provider;

class MainReportListFragmentBuilderProvider implements Provider<ReportFragmentSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponentImpl component;

  MainReportListFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public ReportFragmentSubcomponent.Builder get() {
    // The object returned is a new MainDetailFragmentSubcomponentBuilderImpl, an inner class of
    // the held component, typed as the ReportFragmentSubcomponent builder.
    return component.new MainDetailFragmentSubcomponentBuilderImpl();
  }
}
