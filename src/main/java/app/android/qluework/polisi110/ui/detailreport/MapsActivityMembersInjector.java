package app.android.qluework.polisi110.ui.detailreport;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

public final class MapsActivityMembersInjector implements MembersInjector<MapsActivity> {
  /**
   * locationClient is package-private so it can be assigned here. It must be set before
   * moveToCurrentLocation runs.
   */
  public static void injectLocationClient(MapsActivity instance, FusedLocationProviderClient locationClient) {
    instance.locationClient = locationClient;
  }
}
