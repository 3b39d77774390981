/*
 * javax.inject Provider that returns a new ChatListFragmentSubcomponent builder on each get. The
 * builder is an inner object of the given ChatActivitySubcomponentImpl, so it builds from that
 * activity subcomponent's state.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.ChatListFragmentSubcomponent;

import javax.inject.Provider;

class ChatActivityChatListFragmentBuilderProvider implements Provider<ChatListFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ChatActivitySubcomponentImpl component;

  ChatActivityChatListFragmentBuilderProvider(DaggerAppComponent.ChatActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public ChatListFragmentSubcomponent.Builder get() {
    return component.new ChatListFragmentSubcomponentBuilderImpl();
  }
}
