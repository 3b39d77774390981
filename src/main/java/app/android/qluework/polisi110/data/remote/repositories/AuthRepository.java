/*
 * Wraps the AuthService calls for the app-version check and for login, composing each returned
 * stream with a SchedulerUtils transformer. For login, the username and password become a Basic
 * authorization header value that is sent with the LoginBody.
 */
package app.android.qluework.polisi110.data.remote.repositories;

import app.android.qluework.polisi110.common.SchedulerUtils;
import app.android.qluework.polisi110.common.util.SessionManager;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.appversion.Version;
import app.android.qluework.polisi110.data.remote.model.auth.LoginBody;
import app.android.qluework.polisi110.data.remote.model.auth.LoginData;
import app.android.qluework.polisi110.data.remote.services.AuthService;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.Credentials;

public class AuthRepository {

    private AuthService authService;

    public AuthRepository(AuthService authService) {
        this.authService = authService;
    }

    public Observable<ApiResponse<Version>> getLatestVersion(){
        return authService.getLatestVersion()
                .compose(SchedulerUtils.observableSchedulers());
    }

    public Single<ApiResponse<LoginData>> login(LoginBody loginBody, String username, String password) {
        // The password is trimmed and passed through SessionManager.hashMd5 first, so the server
        // receives that derived value and not the typed text; a null password throws here.
        password = SessionManager.hashMd5(password.trim());

        final String basicAuth = Credentials.basic(username, password);

        return authService.login(basicAuth, loginBody)
                .compose(SchedulerUtils.singleSchedulers());
    }
}
