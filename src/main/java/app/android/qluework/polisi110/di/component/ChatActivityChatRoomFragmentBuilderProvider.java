/*
 * Provider that creates a fresh ChatFragmentSubcomponent builder on every get. The builder is
 * created as an inner object of the ChatActivitySubcomponentImpl it was given, so it can reach
 * that instance's state.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.ChatFragmentSubcomponent;

import javax.inject.Provider;

class ChatActivityChatRoomFragmentBuilderProvider implements Provider<ChatFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ChatActivitySubcomponentImpl component;

  ChatActivityChatRoomFragmentBuilderProvider(DaggerAppComponent.ChatActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public ChatFragmentSubcomponent.Builder get() {
    return component.new ChatFragmentSubcomponentBuilderImpl();
  }
}
