/*
 * Provider that returns a new ChatListFragmentSubcomponent builder on each get. Here the builder
 * hangs off a ChatRoomActivitySubcomponentImpl instead of the chat activity one, so it uses that
 * subcomponent's state.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.ChatListFragmentSubcomponent;

import javax.inject.Provider;

class ChatRoomActivityChatListFragmentBuilderProvider implements Provider<ChatListFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ChatRoomActivitySubcomponentImpl component;

  ChatRoomActivityChatListFragmentBuilderProvider(DaggerAppComponent.ChatRoomActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public ChatListFragmentSubcomponent.Builder get() {
    return component.new ChatListFragmentSubcomponentBuilderImpl();
  }
}
