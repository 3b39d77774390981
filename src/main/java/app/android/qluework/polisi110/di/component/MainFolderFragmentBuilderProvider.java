/*
 * Hands out MediaFragmentSubcomponent builders tied to one MainActivitySubcomponentImpl instance,
 * for injecting FolderFragment inside the main activity.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.MediaFragmentSubcomponent;

import javax.inject.Provider;

class MainFolderFragmentBuilderProvider implements Provider<MediaFragmentSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponentImpl component;

  MainFolderFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public MediaFragmentSubcomponent.Builder get() {
    // Each call creates a fresh inner builder on the held component.
    return component.new FolderFragmentSubcomponentBuilderImpl();
  }
}
