/*
 * Supplies a new ViewModelComponent builder on each get(), made as an inner instance of the app
 * component so it shares its bindings.
 */
package app.android.qluework.polisi110.di.component;

import javax.inject.Provider;

class ViewModelComponentBuilderProvider implements Provider<ViewModelComponent.Builder> {
  final DaggerAppComponent component;

  ViewModelComponentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public ViewModelComponent.Builder get() {
    return component.new ViewModelComponentBuilderImpl();
  }
}
