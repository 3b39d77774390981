package app.android.qluework.polisi110.ui.viewmedia;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

/**
 * Sets the package-private factory field, which ViewMediaActivity reads in requestLocationSettings
 * during onCreate.
 */
public final class ViewMediaActivityMembersInjector implements b_2<ViewMediaActivity> {
  public static void injectViewModelFactory(ViewMediaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
