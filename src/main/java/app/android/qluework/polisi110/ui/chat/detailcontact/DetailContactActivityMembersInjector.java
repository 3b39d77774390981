/*
 * Writes the given view-model factory straight into the activity's viewModelFactory field,
 * replacing any factory it already held.
 */
package app.android.qluework.polisi110.ui.chat.detailcontact;

import androidx.lifecycle.ViewModelProvider;

public final class DetailContactActivityMembersInjector {
  public static void injectViewModelFactory(DetailContactActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
