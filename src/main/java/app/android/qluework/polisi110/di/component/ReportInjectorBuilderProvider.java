package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.fragment.ReportInjector;

import javax.inject.Provider;

/**
 * The outer object is the chat activity subcomponent, not the app component, so each builder hangs
 * off that subcomponent.
 */
class ReportInjectorBuilderProvider implements Provider<ReportInjector.Builder> {
  final DaggerAppComponent.ChatActivitySubcomponentImpl component;

  ReportInjectorBuilderProvider(DaggerAppComponent.ChatActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public ReportInjector.Builder get() {
    return component.new ReportInjectorBuilder();
  }
}
