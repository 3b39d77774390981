package app.android.qluework.polisi110.di.fragment;

import app.android.qluework.polisi110.contact.model.ContactChatFragment;

import dagger.android.AndroidInjector;

/**
 * Members-injector for ContactChatFragment; its factory builds one per fragment instance.
 */
public interface ReportInjector extends AndroidInjector<ContactChatFragment> {

    interface Builder extends AndroidInjector.Factory<ContactChatFragment> { }

}
