/*
 * Provider for ChatRoomActivitySubcomponent builders. Every get() returns a new builder made as an
 * inner instance of the stored DaggerAppComponent.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.ChatRoomActivitySubcomponent;

import javax.inject.Provider;

class ChatRoomActivityBuilderProvider implements Provider<ChatRoomActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  ChatRoomActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public ChatRoomActivitySubcomponent.Builder get() {
    return component.new ChatRoomActivitySubcomponentBuilderImpl();
  }
}
