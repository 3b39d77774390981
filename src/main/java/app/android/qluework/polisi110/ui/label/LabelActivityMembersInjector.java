package app.android.qluework.polisi110.ui.label;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Writes the field directly, so viewModelFactory must stay non-private.
 */
public final class LabelActivityMembersInjector implements MembersInjector<LabelActivity> {
  public static void injectViewModelFactory(
      LabelActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
