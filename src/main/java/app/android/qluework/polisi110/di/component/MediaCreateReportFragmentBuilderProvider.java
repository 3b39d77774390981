/*
 * Hands out CreateReportFragmentSubcomponent builders tied to one MediaActivitySubcomponentImpl
 * instance, so CreateReportFragment is injected inside the media activity's graph.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.CreateReportFragmentSubcomponent;

import javax.inject.Provider;

class MediaCreateReportFragmentBuilderProvider implements Provider<CreateReportFragmentSubcomponent.Builder> {
  final DaggerAppComponent.MediaActivitySubcomponentImpl component;

  MediaCreateReportFragmentBuilderProvider(DaggerAppComponent.MediaActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public CreateReportFragmentSubcomponent.Builder get() {
    // Each call creates a fresh inner builder.
    return component.new CreateReportFragmentSubcomponentBuilderImpl();
  }
}
