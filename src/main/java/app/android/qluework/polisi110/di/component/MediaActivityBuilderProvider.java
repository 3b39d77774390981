/*
 * Hands out MediaActivitySubcomponent builders from the top-level DaggerAppComponent instance;
 * each get() call makes a new inner builder.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.MediaActivitySubcomponent;

import javax.inject.Provider;

class MediaActivityBuilderProvider implements Provider<MediaActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  MediaActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public MediaActivitySubcomponent.Builder get() {
    return component.new MediaActivitySubcomponentBuilderImpl();
  }
}
