/*
 * Injects the members of a ContactChatFragment; Builder is the factory that creates that injector
 * for a given fragment instance.
 */
package app.android.qluework.polisi110.di.module.fragment;

import app.android.qluework.polisi110.contact.model.ContactChatFragment;

import dagger.android.AndroidInjector;

public interface ContactChatFragmentSubcomponent extends AndroidInjector<ContactChatFragment> {

    interface Builder extends AndroidInjector.Factory<ContactChatFragment> { }

}
