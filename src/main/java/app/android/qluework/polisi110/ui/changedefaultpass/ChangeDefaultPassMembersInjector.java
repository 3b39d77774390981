package app.android.qluework.polisi110.ui.changedefaultpass;

import androidx.lifecycle.I;

import d.b_2;

public final class ChangeDefaultPassMembersInjector
    implements b_2<ChangeDefaultPassActivity> {

  public static void injectViewModelFactory(ChangeDefaultPassActivity instance,
      I.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
