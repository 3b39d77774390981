/*
 * Provider that returns a new ContactChatFragmentSubcomponent builder on each get. The builder is
 * an inner object of the ChatRoomActivitySubcomponentImpl held here, so it builds from that
 * subcomponent's state.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.ContactChatFragmentSubcomponent;

import javax.inject.Provider;

class ChatRoomActivityContactChatFragmentBuilderProvider implements Provider<ContactChatFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ChatRoomActivitySubcomponentImpl component;

  ChatRoomActivityContactChatFragmentBuilderProvider(DaggerAppComponent.ChatRoomActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public ContactChatFragmentSubcomponent.Builder get() {
    return component.new ContactChatFragmentSubcomponentBuilderImpl();
  }
}
