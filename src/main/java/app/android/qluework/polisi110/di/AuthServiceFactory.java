/*
 * Supplies an AuthService by taking an OkHttpClient and a Retrofit.Builder from their providers
 * and handing both to ServiceModule.createAuthService. Each get call asks both providers again, so
 * whether instances are reused depends on those providers and not on this class. A null result
 * from the module becomes a NullPointerException instead of being passed on.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.remote.services.AuthService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthServiceFactory implements Factory<AuthService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AuthServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static AuthServiceFactory create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AuthServiceFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  /**
   * Static, so a caller that already holds the client and builder can skip the providers; it
   * applies the same non-null check as get.
   */
  public static AuthService provideAuthService(ServiceModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(instance.createAuthService(okHttpClient, retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthService get() {
    return provideAuthService(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }
}
