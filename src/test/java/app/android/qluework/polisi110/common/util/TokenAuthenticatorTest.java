/*
 * Logs in while the backend issues tokens that last one second, waits until the token has lapsed,
 * then makes an issue-statistics call through the app component's service. The call must succeed,
 * and the stored token must differ from the one saved at login. setUp points Preferences at this
 * backend and runs main-thread work inline; tearDown undoes both.
 */
package app.android.qluework.polisi110.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.android.qluework.polisi110.PolisiKuInternalApp;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.auth.LoginBody;
import app.android.qluework.polisi110.data.remote.model.auth.LoginData;
import app.android.qluework.polisi110.data.remote.repositories.AuthRepository;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;
import app.android.qluework.polisi110.di.NetworkModule;
import app.android.qluework.polisi110.di.ServiceModule;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * A call made with an expired token is answered 401; the app refreshes the token and the call
 * goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenAuthenticatorTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        // The stored base URL is set before any service below is built.
        Preferences.setBaseUrl(server.baseUrl());
        // Results handed to the Android main-thread scheduler would never run on this JVM thread.
        // Trampoline runs them on the calling thread, so blockingGet and blockingFirst can return.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default scheduler handler so later tests see normal behaviour.
        RxAndroidPlugins.reset();
        server.stop();
    }

    @Test
    public void aStaleTokenIsRefreshedAndTheCallRetried() throws Exception {
        // Tokens issued from now on expire after 1 second, so the 1500 ms sleep below guarantees
        // the login token is stale.
        server.tokenSeconds = 1;
        AuthRepository auth = new AuthRepository(new ServiceModule().createAuthService(new OkHttpClient(), new NetworkModule().provideRetrofitBuilder()));
        LoginData login = auth.login(new LoginBody(), "manager@polda.test", "manager123").blockingGet().getData();
        Preferences.setToken(login.getToken());
        Preferences.setProfile(login.getUser());
        Thread.sleep(1500);
        // Raised to 600 seconds so the token issued during the refresh stays valid for the retried
        // call.
        server.tokenSeconds = 600;

        // Uses the app component's issue service rather than the plain OkHttpClient used for
        // login, so the app's own client setup handles the 401.
        IssueRepository issues = new IssueRepository(PolisiKuInternalApp.getAppComponent().getIssueService());

        assertEquals(AppConstants.successMessage, issues.getIssueStatistics().blockingFirst().getStatus());
        // A different stored token shows that the refresh was saved back to Preferences.
        assertNotEquals(login.getToken().getToken(), Preferences.getToken().getToken());
    }
}
