package app.android.qluework.polisi110.ui.changedefaultpass;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ChangeDefaultPassMembersInjector
    implements MembersInjector<ChangeDefaultPassActivity> {

  public static void injectViewModelFactory(ChangeDefaultPassActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
