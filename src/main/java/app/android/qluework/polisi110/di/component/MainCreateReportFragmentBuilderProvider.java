/*
 * Provider that returns a new CreateReportFragmentSubcomponent builder on each get. The builder is
 * an inner object of the given MainActivitySubcomponentImpl, so it builds from that activity
 * subcomponent's state.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.CreateReportFragmentSubcomponent;

import javax.inject.Provider;

class MainCreateReportFragmentBuilderProvider implements Provider<CreateReportFragmentSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponentImpl component;

  MainCreateReportFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public CreateReportFragmentSubcomponent.Builder get() {
    return component.new CreateReportFragmentSubcomponentBuilderImpl();
  }
}
