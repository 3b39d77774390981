/*
 * Provider for StreamRtcActivitySubcomponent builders. Each get() returns a new builder created as
 * an inner instance of the stored DaggerAppComponent, never a shared one.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.StreamRtcActivitySubcomponent;

import javax.inject.Provider;

class StreamRtcActivityBuilderProvider implements Provider<StreamRtcActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  StreamRtcActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public StreamRtcActivitySubcomponent.Builder get() {
    return component.new StreamRtcActivitySubcomponentBuilderImpl();
  }
}
