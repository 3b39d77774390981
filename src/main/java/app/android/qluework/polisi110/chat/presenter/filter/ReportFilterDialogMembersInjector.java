/*
 * Gives a ReportFilterDialog its view model factory by writing straight into its viewModelFactory
 * field.
 */
package app.android.qluework.polisi110.chat.presenter.filter;

import androidx.lifecycle.ViewModelProvider;

public final class ReportFilterDialogMembersInjector {
  public static void injectViewModelFactory(ReportFilterDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
