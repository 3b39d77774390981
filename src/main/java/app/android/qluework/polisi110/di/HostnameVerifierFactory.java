/*
 * Exposes NetworkModule.provideHostnameVerifier as a provider; every get call asks the module anew
 * and throws NullPointerException on a null result. The verifier is one of the four inputs
 * OkHttpClientBuilderFactory needs before it can produce a client builder.
 */
package app.android.qluework.polisi110.di;

import javax.net.ssl.HostnameVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostnameVerifierFactory implements Factory<HostnameVerifier> {
  private final NetworkModule module;

  public HostnameVerifierFactory(NetworkModule module) {
    this.module = module;
  }

  public static HostnameVerifierFactory create(NetworkModule module) {
    return new HostnameVerifierFactory(module);
  }

  public static HostnameVerifier provideHostnameVerifier(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideHostnameVerifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostnameVerifier get() {
    return provideHostnameVerifier(module);
  }
}
