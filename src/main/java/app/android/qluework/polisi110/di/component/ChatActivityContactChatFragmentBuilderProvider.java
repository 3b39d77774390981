/*
 * Supplies builders for the contact chat fragment's injector; each get() makes a new builder tied
 * to the chat activity subcomponent passed in.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.module.fragment.ContactChatFragmentSubcomponent;

import javax.inject.Provider;

class ChatActivityContactChatFragmentBuilderProvider implements Provider<ContactChatFragmentSubcomponent.Builder> {
  final DaggerAppComponent.ChatActivitySubcomponentImpl component;

  ChatActivityContactChatFragmentBuilderProvider(DaggerAppComponent.ChatActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public ContactChatFragmentSubcomponent.Builder get() {
    // The builder is an inner instance of that activity subcomponent, so it reaches that
    // subcomponent's bindings.
    return component.new ContactChatFragmentSubcomponentBuilderImpl();
  }
}
