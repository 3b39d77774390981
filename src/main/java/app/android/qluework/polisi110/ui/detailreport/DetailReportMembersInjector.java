package app.android.qluework.polisi110.ui.detailreport;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class DetailReportMembersInjector implements MembersInjector<DetailReportActivity> {
  /**
   * Sets the factory that initViewModel passes to ViewModelProviders. It must run before onCreate
   * reaches initViewModel.
   */
  public static void injectViewModelFactory(DetailReportActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
