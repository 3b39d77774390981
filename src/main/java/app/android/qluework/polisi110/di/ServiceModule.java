/*
 * Creates each remote service interface by attaching the given OkHttpClient to a Retrofit.Builder,
 * building a Retrofit and asking it for an implementation of the interface. The three methods
 * differ only in the interface class passed to create.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.remote.services.AuthService;
import app.android.qluework.polisi110.data.remote.services.IssueService;
import app.android.qluework.polisi110.data.remote.services.UserService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ServiceModule {

    public AuthService createAuthService(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
        // client() changes the passed-in builder itself, and build() throws IllegalStateException
        // unless a base URL was set on the builder beforehand.
        return retrofitBuilder
                .client(okHttpClient)
                .build().create(AuthService.class);
    }

    public IssueService createIssueService(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
        return retrofitBuilder
                .client(okHttpClient)
                .build().create(IssueService.class);
    }

    public UserService createUserService(OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
        return retrofitBuilder
                .client(okHttpClient)
                .build().create(UserService.class);
    }
}
