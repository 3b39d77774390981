/*
 * Writes the activity's package-visible view model factory field from outside the class, so the
 * injector can fill it.
 */
package app.android.qluework.polisi110.ui.chat.creategroup;

import androidx.lifecycle.ViewModelProvider;

public final class CreateGroupActivityMembersInjector {
  public static void injectViewModelFactory(CreateGroupActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
