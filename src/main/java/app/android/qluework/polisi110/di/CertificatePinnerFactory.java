/*
 * Wraps NetworkModule.provideCertificatePinner as a provider: each get call invokes the module
 * again and throws NullPointerException if it returns null. OkHttpClientBuilderFactory takes a
 * Provider of this same type as one of its inputs.
 */
package app.android.qluework.polisi110.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.CertificatePinner;

public final class CertificatePinnerFactory implements Factory<CertificatePinner> {
  private final NetworkModule module;

  public CertificatePinnerFactory(NetworkModule module) {
    this.module = module;
  }

  public static CertificatePinnerFactory create(NetworkModule module) {
    return new CertificatePinnerFactory(module);
  }

  public static CertificatePinner provideCertificatePinner(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideCertificatePinner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(module);
  }
}
