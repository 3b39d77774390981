/*
 * Supplies the authenticated OkHttpClient. get() pulls a fresh builder from builderProvider and
 * passes it with the stored module to the static provideAuthenticatedClient, which calls
 * NetworkModule.provideAuthenticatedClient and turns a null result into a NullPointerException
 * with the given message. create() and the constructor only store the two collaborators, so no
 * client is built until get() runs.
 */
package app.android.qluework.polisi110.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthenticatedOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public AuthenticatedOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthenticatedClient(module, builderProvider.get());
  }

  public static AuthenticatedOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new AuthenticatedOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideAuthenticatedClient(NetworkModule instance,
      OkHttpClient.Builder builder) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticatedClient(builder), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
