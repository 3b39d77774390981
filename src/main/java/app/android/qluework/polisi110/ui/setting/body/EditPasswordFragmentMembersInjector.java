package app.android.qluework.polisi110.ui.setting.body;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class EditPasswordFragmentMembersInjector implements MembersInjector<EditPasswordFragment> {
  public static void injectViewModelFactory(EditPasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
