/*
 * Runs for each outgoing call and attaches the token read from Preferences at that moment.
 */
package app.android.qluework.polisi110.common.util;

import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.auth.Token;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the stored token with each request, as "Authorization: Bearer <token>".
 */
public class AuthTokenInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Token token = Preferences.getToken();
    // Not signed in: the request goes out unchanged.
    if (token == null) {
      return chain.proceed(chain.request());
    }
    // header replaces any Authorization already set; TokenAuthenticator compares this exact
    // "Bearer " form with the stored token to tell whether a refresh already happened.
    return chain.proceed(chain.request().newBuilder()
        .header("Authorization", "Bearer " + token.getToken())
        .build());
  }
}
