/*
 * Gives a SortDialog its view model factory by writing straight into its viewModelFactory field.
 */
package app.android.qluework.polisi110.chat.sort;

import androidx.lifecycle.ViewModelProvider;

public final class SortDialogMembersInjector {
  public static void injectViewModelFactory(SortDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
