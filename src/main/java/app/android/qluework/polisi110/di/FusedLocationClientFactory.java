/*
 * Supplies a FusedLocationProviderClient through Dagger's Factory interface. get() reads the
 * Application from applicationProvider and passes it with the stored AppModule to the static
 * provideFusedLocationClient. That calls AppModule.provideFusedLocationClient, which asks
 * LocationServices for the client, and throws NullPointerException with the given message if null
 * comes back.
 */
package app.android.qluework.polisi110.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FusedLocationClientFactory implements Factory<com.google.android.gms.location.FusedLocationProviderClient> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public FusedLocationClientFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.google.android.gms.location.FusedLocationProviderClient get() {
    // The Application is fetched at call time, not in the constructor, so its provider is
    // untouched until a client is requested.
    return provideFusedLocationClient(module, applicationProvider.get());
  }

  public static FusedLocationClientFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new FusedLocationClientFactory(module, applicationProvider);
  }

  public static com.google.android.gms.location.FusedLocationProviderClient provideFusedLocationClient(
      AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideFusedLocationClient(application), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
