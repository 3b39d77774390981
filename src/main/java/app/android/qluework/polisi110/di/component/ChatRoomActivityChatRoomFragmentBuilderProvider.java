/*
 * Provider that makes a fresh ChatFragmentSubcomponent builder on each get. The builder is an
 * inner object of the held ChatRoomActivitySubcomponentImpl, so each builder is tied to that one
 * instance.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.ChatFragmentSubcomponent;

import javax.inject.Provider;

class ChatRoomActivityChatRoomFragmentBuilderProvider implements Provider<ChatFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ChatRoomActivitySubcomponentImpl component;

  ChatRoomActivityChatRoomFragmentBuilderProvider(DaggerAppComponent.ChatRoomActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public ChatFragmentSubcomponent.Builder get() {
    return component.new ChatFragmentSubcomponentBuilderImpl();
  }
}
