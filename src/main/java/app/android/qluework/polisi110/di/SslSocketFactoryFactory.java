/*
 * Provides an SSLSocketFactory by calling NetworkModule.provideSslSocketFactory on every get and
 * rejecting a null result with a NullPointerException. It is the last of the four inputs
 * OkHttpClientBuilderFactory passes to the module when it makes a client builder.
 */
package app.android.qluework.polisi110.di;

import javax.net.ssl.SSLSocketFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SslSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final NetworkModule module;

  public SslSocketFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  public static SslSocketFactoryFactory create(NetworkModule module) {
    return new SslSocketFactoryFactory(module);
  }

  public static SSLSocketFactory provideSslSocketFactory(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideSslSocketFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SSLSocketFactory get() {
    return provideSslSocketFactory(module);
  }
}
