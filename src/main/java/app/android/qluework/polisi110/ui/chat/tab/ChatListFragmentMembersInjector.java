/*
 * Sets ChatListFragment's package-visible viewModelFactory through the static
 * injectViewModelFactory. injectMembers assigns nothing, so callers must use the static method
 * before the fragment creates its view.
 */
package app.android.qluework.polisi110.ui.chat.tab;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ChatListFragmentMembersInjector implements MembersInjector<ChatListFragment> {
    public static void injectViewModelFactory(ChatListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(ChatListFragment instance) {
        // Injection goes through injectViewModelFactory.
    }
}
