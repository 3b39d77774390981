/*
 * Produces an IssueService by taking an OkHttpClient and a Retrofit.Builder from their providers
 * and passing them to ServiceModule.createIssueService. That method points the builder at the
 * client and creates the Retrofit interface. Both providers are queried on every get call, so they
 * decide whether anything is reused. A null service becomes a NullPointerException.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.remote.services.IssueService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueServiceFactory implements Factory<IssueService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public IssueServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static IssueServiceFactory create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new IssueServiceFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  /**
   * Lets a caller that already holds the client and builder get the service directly, under the
   * same non-null rule as get.
   */
  public static IssueService provideIssueService(ServiceModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(instance.createIssueService(okHttpClient, retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueService get() {
    return provideIssueService(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }
}
