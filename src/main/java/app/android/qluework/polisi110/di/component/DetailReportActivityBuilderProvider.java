/*
 * Provider for DetailReportActivitySubcomponent builders. Each get() creates a new builder as an
 * inner instance of the stored DaggerAppComponent, binding it to that component.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.DetailReportActivitySubcomponent;

import javax.inject.Provider;

class DetailReportActivityBuilderProvider implements Provider<DetailReportActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  DetailReportActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public DetailReportActivitySubcomponent.Builder get() {
    return component.new DetailReportActivitySubcomponentBuilderImpl();
  }
}
