/*
 * Provider for ChatActivitySubcomponent builders. Each get() returns a new builder created as an
 * inner instance of the stored DaggerAppComponent.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.ChatActivitySubcomponent;

import javax.inject.Provider;

class ChatActivityBuilderProvider implements Provider<ChatActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  ChatActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public ChatActivitySubcomponent.Builder get() {
    return component.new ChatActivitySubcomponentBuilderImpl();
  }
}
