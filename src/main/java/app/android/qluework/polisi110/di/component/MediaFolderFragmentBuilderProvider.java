/*
 * Hands out MediaFragmentSubcomponent builders for FolderFragment, tied to a
 * MediaActivitySubcomponentImpl instance rather than the main activity's.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.MediaFragmentSubcomponent;

import javax.inject.Provider;

class MediaFolderFragmentBuilderProvider implements Provider<MediaFragmentSubcomponent.Builder> {
  final DaggerAppComponent.MediaActivitySubcomponentImpl component;

  MediaFolderFragmentBuilderProvider(DaggerAppComponent.MediaActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public MediaFragmentSubcomponent.Builder get() {
    // Each call creates a fresh inner builder.
    return component.new FolderFragmentSubcomponentBuilderImpl();
  }
}
