/*
 * Turns an OkHttpClient.Builder from its provider into a finished OkHttpClient through
 * NetworkModule.provideOkHttpClient. Each get call requests a builder again and calls the module
 * again. The resulting client is the type AuthServiceFactory and IssueServiceFactory take as their
 * OkHttpClient input. A null client throws NullPointerException.
 */
package app.android.qluework.polisi110.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static OkHttpClientFactory create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new OkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder builder) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, builderProvider.get());
  }
}
