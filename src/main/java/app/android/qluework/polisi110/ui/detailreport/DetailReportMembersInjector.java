/*
 * Dagger members injector for DetailReportActivity: injectMembers takes a factory from the
 * provider on each call and writes it through the static helper into the activity's
 * package-private viewModelFactory field. The helper also lets a caller inject a factory it
 * already holds.
 */
package app.android.qluework.polisi110.ui.detailreport;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailReportMembersInjector implements MembersInjector<DetailReportActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DetailReportMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DetailReportActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DetailReportActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
