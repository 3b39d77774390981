/*
 * Runs the main screen for a signed-in manager who has location permissions and a fixed device
 * position. It checks that the first tab is the task list, that the chat library is signed in and
 * that the position reaches the backend. It then drives the notification bubble through a local
 * broadcast and the notif tab, and switches to the profile tab. user reads the manager's record
 * back from the backend over HTTP with the stored token, to check the sent location.
 */
package app.android.qluework.polisi110.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ShadowFusedLocationProviderClient;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.profile.ProfileFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiscus.sdk.chat.core.QiscusCore;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocationProviderClient.class, instrumentedPackages = "com.google.android.gms.location")
public class MainActivityTest {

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
    public void mainShowsTabsSignsIntoChatAndSendsTheLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.signIn("manager@polda.test", "manager123");
        // The permissions are granted and the position is set before launch, so the screen can
        // read the position when it asks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Host.setLocation(-6.2, 106.8);
        MainActivity.launch(app);
        FragmentActivity main = (FragmentActivity) Host.follow(Host.launch(shadowOf(app).getNextStartedActivity()));

        assertEquals(MainActivity.class, main.getClass());
        assertTrue(main.getSupportFragmentManager()
                .findFragmentByTag(TaskListFragment.TAG) instanceof TaskListFragment);
        // The button of the selected tab is disabled: here the task tab, later the profile tab.
        assertFalse(main.findViewById(R.id.task).isEnabled());
        // The chat account's email holds the manager's user id, 101.
        assertEquals("101", QiscusCore.getQiscusAccount().getEmail());
        // The last location the server keeps for user 101 has the latitude set above, returned as
        // a string.
        assertEquals("-6.2", user("101").getAsJsonObject("last_location").get("lat").getAsString());

        Preferences.saveNewNotification(true);
        // The flag is saved before the broadcast, so it is already set when the broadcast arrives.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("bubble_notif"));
        Host.follow(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bubble_notification).getVisibility());

        main.findViewById(R.id.notif).performClick();
        Host.follow(main);
        // Tapping notif hides the bubble again.
        assertEquals(View.GONE, main.findViewById(R.id.bubble_notification).getVisibility());

        main.findViewById(R.id.profile).performClick();
        Host.follow(main);
        assertFalse(main.findViewById(R.id.profile).isEnabled());
        // The profile fragment is found under the same tag the task list had, so one tag finds
        // whichever tab is shown.
        assertTrue(main.getSupportFragmentManager()
                .findFragmentByTag(TaskListFragment.TAG) instanceof ProfileFragment);
    }

    private JsonObject user(String id) throws Exception {
        // The base URL is joined straight to the path, so it must end with a slash; the token is
        // read from Preferences, where the sign-in put it.
        Request request = new Request.Builder().url(server.baseUrl() + "v2/companies/1/users/" + id)
                .header("Authorization", "Bearer " + Preferences.getToken().getToken()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        // Returns the data object of the response body.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }
}
