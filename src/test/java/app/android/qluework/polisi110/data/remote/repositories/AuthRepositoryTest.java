/*
 * Builds AuthRepository the way the app does, from ServiceModule and NetworkModule, and sends real
 * HTTP logins to a backend started per test. A correct password must give a success status, a
 * token and the user's profile down to the division's company. A wrong password must fail with an
 * error that ErrorHandler turns into the incorrect-credentials message. setUp stores the backend's
 * URL and swaps the main-thread scheduler for trampoline; tearDown resets it and stops the server.
 */
package app.android.qluework.polisi110.data.remote.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.auth.LoginBody;
import app.android.qluework.polisi110.data.remote.model.auth.LoginData;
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
 * Logs in through the app's AuthRepository against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {

    private BackendServer server;
    private AuthRepository repository;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        // Stored before the service below is built from the Retrofit builder.
        Preferences.setBaseUrl(server.baseUrl());
        // the repository hands results to the main thread, which this test thread is
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        NetworkModule network = new NetworkModule();
        // A plain OkHttpClient is used, so the login call is exercised without the app's other
        // client setup.
        repository = new AuthRepository(new ServiceModule().createAuthService(new OkHttpClient(), network.provideRetrofitBuilder()));
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        server.stop();
    }

    @Test
    public void theRightPasswordGivesTheTokenAndTheUser() {
        ApiResponse<LoginData> response = repository.login(new LoginBody(), "reporter@polda.test", "reporter123").blockingGet();

        assertEquals(AppConstants.successMessage, response.getStatus());
        assertNotNull(response.getData().getToken().getToken());
        assertEquals("103", response.getData().getUser().getId());
        assertEquals("Citra Lestari", response.getData().getUser().getName());
        // Reaching the company through the user's division checks that the nested JSON is parsed,
        // not just the top-level fields.
        assertEquals("1", response.getData().getUser().getDivision().getCompany().getId());
    }

    @Test
    public void aWrongPasswordGivesTheIncorrectCredentialsMessage() {
        try {
            // blockingGet throws the failure as a RuntimeException, which HttpException already
            // is, so the catch below receives it.
            repository.login(new LoginBody(), "reporter@polda.test", "wrong").blockingGet();
            fail("logged in with a wrong password");
        } catch (RuntimeException e) {
            // The first display element must be the server's message, passed on unchanged.
            assertEquals(AppConstants.incorrectCredentialsMessage, ErrorHandler.getErrorDisplayInfo(e).get(0).toString());
        }
    }
}
