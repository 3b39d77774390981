/*
 * Assigns the view model factory and the location client to the fragment's package-private fields;
 * the factory must be set before onCreateView builds the view model.
 */
package app.android.qluework.polisi110.ui.createreport;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class CreateReportFragment_MembersInjector {
  public static void injectViewModelFactory(CreateReportFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationClient(CreateReportFragment instance, FusedLocationProviderClient locationClient) {
    instance.fusedLocationClient = locationClient;
  }
}
