/*
 * Supplies UserService through Dagger's Factory interface. get() pulls an OkHttpClient and a
 * Retrofit.Builder from their providers and hands both, with the stored ServiceModule, to the
 * static provideUserService. That calls ServiceModule.createUserService and throws
 * NullPointerException with the given message if it returns null. The constructor and create()
 * only store the three collaborators.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.remote.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UserServiceFactory implements Factory<UserService> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public UserServiceFactory(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public UserService get() {
    // Both providers are read anew on every get(), in argument order: the client first, then the
    // Retrofit builder.
    return provideUserService(module, okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static UserServiceFactory create(
      ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new UserServiceFactory(module, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static UserService provideUserService(ServiceModule instance, OkHttpClient okHttpClient,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(
        instance.createUserService(okHttpClient, retrofitBuilder), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
