/*
 * Dagger members injector for MapsActivity: injectMembers takes a location client from the
 * provider on each call and writes it through the static helper into the activity's
 * package-private locationClient field. The helper also lets a caller inject a client it already
 * holds.
 */
package app.android.qluework.polisi110.ui.detailreport;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsActivityMembersInjector implements MembersInjector<MapsActivity> {
  private final Provider<FusedLocationProviderClient> locationClientProvider;

  public MapsActivityMembersInjector(Provider<FusedLocationProviderClient> locationClientProvider) {
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public void injectMembers(MapsActivity instance) {
    injectLocationClient(instance, locationClientProvider.get());
  }

  public static void injectLocationClient(MapsActivity instance, FusedLocationProviderClient locationClient) {
    instance.locationClient = locationClient;
  }
}
