/*
 * Provider for CreateGroupActivitySubcomponent builders. Each call to get() creates a new builder
 * as an inner instance of the stored DaggerAppComponent.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.CreateGroupActivitySubcomponent;

import javax.inject.Provider;

class CreateGroupActivityBuilderProvider implements Provider<CreateGroupActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  CreateGroupActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CreateGroupActivitySubcomponent.Builder get() {
    return component.new CreateGroupActivitySubcomponentBuilderImpl();
  }
}
