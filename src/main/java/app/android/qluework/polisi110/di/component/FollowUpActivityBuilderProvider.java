/*
 * Provider for FollowUpActivitySubcomponent builders. Each get() returns a new builder created as
 * an inner instance of the stored DaggerAppComponent, so none are reused.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.FollowUpActivitySubcomponent;

import javax.inject.Provider;

class FollowUpActivityBuilderProvider implements Provider<FollowUpActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  FollowUpActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public FollowUpActivitySubcomponent.Builder get() {
    return component.new FollowUpActivitySubcomponentBuilderImpl();
  }
}
