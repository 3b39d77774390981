package app.android.qluework.polisi110.notification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  public static void injectViewModelFactory(NotificationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Must run before onCreateView, where setupViewModel reads viewModelFactory.
    instance.viewModelFactory = viewModelFactory;
  }
}
