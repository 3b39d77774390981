package app.android.qluework.polisi110.common.util;

import android.app.Application;

import app.android.qluework.polisi110.PolisiKuInternalApp;
import app.android.qluework.polisi110.common.LogoutUtil;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.auth.Token;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;
import app.android.qluework.polisi110.ui.login.LoginActivity;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a 401 on an authenticated call: refreshes the token and sends the call again with the
 * new one. When that cannot be done, the session ends as on logout and the login screen opens.
 */
public class TokenAuthenticator implements Authenticator {

  @Inject
  UserRepository userRepository;

  @Inject
  Application application;

  @Override
  public synchronized Request authenticate(Route route, Response response) throws IOException {
    // NetworkModule creates this while the component is still being built, so the fields are
    // injected here, on the first 401.
    if (userRepository == null) PolisiKuInternalApp.getAppComponent().injectGroup(this);
    Token token = Preferences.getToken();
    // Signed out already, or the refresh call itself failed: nothing to do here (the call that
    // asked for the refresh ends the session).
    if (token == null || response.request().url().encodedPath().endsWith("refresh_token")) {
      return null;
    }
    // A call that already came back with a refreshed token ends the session instead.
    if (response.priorResponse() == null) {
      String authorization = "Bearer " + token.getToken();
      // Another call refreshed the token while this one waited: send it with that token.
      if (!authorization.equals(response.request().header("Authorization"))) {
        return response.request().newBuilder().header("Authorization", authorization).build();
      }
      retrofit2.Response<ApiResponse<Token>> refreshed = userRepository.refreshToken(token).execute();
      if (refreshed.isSuccessful()) {
        Preferences.setToken(refreshed.body().getData());
        return response.request().newBuilder()
            .header("Authorization", "Bearer " + refreshed.body().getData().getToken())
            .build();
      }
    }
    LogoutUtil.logout(application);
    LoginActivity.start(application);
    return null;
  }
}
