/*
 * Launches the app through its launcher intent against a fresh local backend and checks where it
 * lands. Without a stored session it lands on LoginActivity; after signIn it lands on
 * MainActivity.
 */
package app.android.qluework.polisi110.ui.splashscreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutASessionTheVersionCheckLeadsToLogin() throws Exception {
        // Nothing is signed in here, so no session is stored.
        assertEquals(LoginActivity.class, start().getClass());
    }

    @Test
    public void withAStoredSessionMainOpens() throws Exception {
        Host.signIn("manager@polda.test", "manager123");

        assertEquals(MainActivity.class, start().getClass());
    }

    private Activity start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Host.follow(Host.launch(launcher));
    }
}
