/*
 * Provider for AddMemberChatActivitySubcomponent builders. Each get() makes a new builder as an
 * inner instance of the stored DaggerAppComponent, which ties the builder to that component.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.AddMemberChatActivitySubcomponent;

import javax.inject.Provider;

class AddMemberChatActivityBuilderProvider implements Provider<AddMemberChatActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  AddMemberChatActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AddMemberChatActivitySubcomponent.Builder get() {
    return component.new AddMemberChatActivitySubcomponentBuilderImpl();
  }
}
