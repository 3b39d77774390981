package app.android.qluework.polisi110.di.component;

import javax.inject.Provider;

/**
 * Even the top-level builder comes from an existing component instance, created anew per get().
 */
class AppComponentBuilderProvider implements Provider<AppComponent.Builder> {
  final DaggerAppComponent component;

  AppComponentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AppComponent.Builder get() {
    return component.new AppComponentBuilder();
  }
}
