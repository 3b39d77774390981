package app.android.qluework.polisi110.ui.viewmedia;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Sets the package-private factory field, which ViewMediaActivity reads in requestLocationSettings
 * during onCreate.
 */
public final class ViewMediaActivityMembersInjector implements MembersInjector<ViewMediaActivity> {
  public static void injectViewModelFactory(ViewMediaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
