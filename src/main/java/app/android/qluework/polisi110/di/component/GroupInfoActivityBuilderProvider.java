/*
 * Provider that hands out a new GroupInfoActivitySubcomponent builder on each get. The builder is
 * created as an inner object of the held DaggerAppComponent.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.GroupInfoActivitySubcomponent;

import javax.inject.Provider;

class GroupInfoActivityBuilderProvider implements Provider<GroupInfoActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  GroupInfoActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public GroupInfoActivitySubcomponent.Builder get() {
    return component.new GroupInfoActivitySubcomponentBuilderImpl();
  }
}
