/*
 * Provider for FcmReceiverServiceSubcomponent builders. Each get() returns a new builder created
 * as an inner instance of the stored DaggerAppComponent, so none are reused.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.FcmReceiverServiceSubcomponent;

import javax.inject.Provider;

class FcmReceiverServiceBuilderProvider implements Provider<FcmReceiverServiceSubcomponent.Builder> {
  final DaggerAppComponent component;

  FcmReceiverServiceBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public FcmReceiverServiceSubcomponent.Builder get() {
    return component.new FcmReceiverServiceSubcomponentBuilderImpl();
  }
}
