package app.android.qluework.polisi110.notification;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

public final class NotificationFragment_MembersInjector implements b_2<NotificationFragment> {
  public static void injectViewModelFactory(NotificationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Must run before onCreateView, where setupViewModel reads viewModelFactory.
    instance.viewModelFactory = viewModelFactory;
  }
}
