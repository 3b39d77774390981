/*
 * Assembles an OkHttpClient.Builder from four injected inputs, the Application, a
 * CertificatePinner, a HostnameVerifier and an SSLSocketFactory, by forwarding them to
 * NetworkModule.provideOkHttpClientBuilder. Its output is the type OkHttpClientFactory asks for,
 * so it links the pinner, verifier and socket factory providers to client creation. Each get call
 * pulls fresh values from all four providers and calls the module once.
 */
package app.android.qluework.polisi110.di;

import android.app.Application;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  private final Provider<HostnameVerifier> hostnameVerifierProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public OkHttpClientBuilderFactory(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<HostnameVerifier> hostnameVerifierProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.hostnameVerifierProvider = hostnameVerifierProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  public static OkHttpClientBuilderFactory create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<HostnameVerifier> hostnameVerifierProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new OkHttpClientBuilderFactory(module, applicationProvider, certificatePinnerProvider, hostnameVerifierProvider, sslSocketFactoryProvider);
  }

  /**
   * The four arguments are passed through unchecked. Only the module's return value is checked,
   * and a null there throws NullPointerException.
   */
  public static OkHttpClient.Builder provideOkHttpClientBuilder(
      NetworkModule instance,
      Application application,
      CertificatePinner certificatePinner,
      HostnameVerifier hostnameVerifier,
      SSLSocketFactory sslSocketFactory) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(application, certificatePinner, hostnameVerifier, sslSocketFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient.Builder get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order and
    // any side effect of one happens before the next is called.
    return provideOkHttpClientBuilder(module, applicationProvider.get(), certificatePinnerProvider.get(), hostnameVerifierProvider.get(), sslSocketFactoryProvider.get());
  }
}
