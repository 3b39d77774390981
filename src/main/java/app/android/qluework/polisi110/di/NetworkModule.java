/*
 * Builds the HTTP stack for remote calls. provideSslSocketFactory loads one certificate from a raw
 * resource into a trust store, and provideOkHttpClientBuilder combines that with the pinner, the
 * hostname verifier, timeouts and a Stetho network interceptor. The resulting builder feeds either
 * provideOkHttpClient, which builds it unchanged, or provideAuthenticatedClient, which adds token
 * handling first. provideRetrofitBuilder is set up on its own with the stored base URL and the
 * Gson and RxJava 2 adapters.
 */
package app.android.qluework.polisi110.di;

import android.app.Application;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.AppContextHolder;
import app.android.qluework.polisi110.common.util.AuthTokenInterceptor;
import app.android.qluework.polisi110.common.util.TokenAuthenticator;
import app.android.qluework.polisi110.data.local.Preferences;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    public HostnameVerifier provideHostnameVerifier() {
        // Delegates each check to the platform default verifier, looked up anew on every call, so
        // a default changed later also changes this verifier.
        return (hostname, session) ->
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public SSLSocketFactory provideSslSocketFactory() {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // The resource is opened through AppContextHolder, so that holder must hold a usable
            // context by the time this runs.
            InputStream caInput = AppContextHolder.getContext2().getResources()
                    .openRawResource(R.raw.polisi110cert);
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                caInput.close();
            }

            // Create a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance("BKS");
            // Loading with a null stream creates an empty store, so the one certificate added next
            // is its only entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            // Only the trust managers are supplied; the null key manager and random arguments
            // leave those to the installed providers' defaults.
            context.init(null, tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (CertificateException
                | KeyStoreException
                | IOException
                | NoSuchAlgorithmException
                | KeyManagementException e) {
            // Any failure here is only logged at debug level and the method falls through to
            // return null, which provideOkHttpClientBuilder treats as keeping OkHttp's default
            // socket factory.
            timber.log.Timber.d(e.getMessage());
        }
        return null;
    }

    public Retrofit.Builder provideRetrofitBuilder() {
        // The base URL is read from Preferences each time a builder is made, so a changed value
        // reaches only builders created afterwards.
        return new Retrofit.Builder()
                .baseUrl(Preferences.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    public CertificatePinner provideCertificatePinner() {
        // The host and the pin both come from string resources, and OkHttp applies a pin only to
        // the host it is registered for.
        return new CertificatePinner.Builder()
                .add(AppContextHolder.getContext2().getString(R.string.quack_hostname),
                        AppContextHolder.getContext2().getString(R.string.certificate_pinner))
                .build();
    }

    // The pinner and verifier are applied to the builder; the socket factory is applied when it could be built.
    public OkHttpClient.Builder provideOkHttpClientBuilder(Application context,
                                                           CertificatePinner certificatePinner,
                                                           HostnameVerifier verifier,
                                                           SSLSocketFactory factory) {
        // Connect and write may take up to five minutes each, while a read times out after sixty
        // seconds. Stetho is added as a network interceptor, so it sees each request as actually
        // sent on the connection.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.MINUTES)
                .certificatePinner(certificatePinner)
                .hostnameVerifier(verifier)
                .addNetworkInterceptor(new StethoInterceptor());
        if (factory != null) {
            builder.sslSocketFactory(factory);
        }
        return builder;
    }

    public OkHttpClient provideAuthenticatedClient(OkHttpClient.Builder builder) {
        // OkHttp builder methods return the same builder, so the object passed in keeps the
        // authenticator and interceptor after this call.
        return builder
                .authenticator(new TokenAuthenticator())
                .addInterceptor(new AuthTokenInterceptor())
                .build();
    }

}
