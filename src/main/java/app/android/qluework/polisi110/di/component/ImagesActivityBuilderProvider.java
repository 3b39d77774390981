/*
 * Provider returning a fresh ImagesActivitySubcomponent builder on every get. The builder is an
 * inner object of the held DaggerAppComponent, so it can reach that component's state.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.ImagesActivitySubcomponent;

import javax.inject.Provider;

class ImagesActivityBuilderProvider implements Provider<ImagesActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  ImagesActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public ImagesActivitySubcomponent.Builder get() {
    return component.new ImagesActivitySubcomponentBuilderImpl();
  }
}
