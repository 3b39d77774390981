package app.android.qluework.polisi110.ui.setting.body;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

public final class EditPasswordFragmentMembersInjector implements b_2<EditPasswordFragment> {
  public static void injectViewModelFactory(EditPasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
