package app.android.qluework.polisi110.ui.detailreport;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

public final class DetailReportMembersInjector implements b_2<DetailReportActivity> {
  /**
   * Sets the factory that initViewModel passes to ViewModelProviders. It must run before onCreate
   * reaches initViewModel.
   */
  public static void injectViewModelFactory(DetailReportActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
