package app.android.qluework.polisi110.ui.label;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

/**
 * Writes the field directly, so viewModelFactory must stay non-private.
 */
public final class LabelActivityMembersInjector implements b_2<LabelActivity> {
  public static void injectViewModelFactory(
      LabelActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
