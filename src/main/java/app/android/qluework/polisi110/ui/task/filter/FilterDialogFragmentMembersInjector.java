/*
 * Writes the fragment's package-visible view model factory field from outside the class, so the
 * injector can fill it.
 */
package app.android.qluework.polisi110.ui.task.filter;

import androidx.lifecycle.ViewModelProvider;

public final class FilterDialogFragmentMembersInjector {
  public static void injectViewModelFactory(FilterDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
