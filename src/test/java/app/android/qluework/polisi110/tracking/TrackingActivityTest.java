/*
 * Robolectric test that the main screen, opened by an executor who holds location permission,
 * enqueues the unique work "Periodic", and that running that work sends the device's location to
 * the backend. Location comes from a shadowed fused provider set through Host, and
 * ShadowSettingsClient answers the settings check from the GPS provider's state. Instead of
 * waiting for the scheduler, the test starts the work by id and polls a user's record on the
 * backend until the location appears.
 */
package app.android.qluework.polisi110.tracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.ShadowFusedLocationProviderClient;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.ui.main.MainActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import server.BackendServer;

/**
 * instrumentedPackages makes Robolectric instrument the Play services location classes so the
 * shadows listed here can take effect on them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFusedLocationProviderClient.class, TrackingActivityTest.ShadowSettingsClient.class},
        instrumentedPackages = "com.google.android.gms.location")
public class TrackingActivityTest {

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
    public void aTrackedScreenSchedulesTheWorkerThatSendsTheLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.signIn("executor@polda.test", "executor123");
        // Granted before launch, so the screen finds the permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity.launch(app);
        Host.follow(Host.launch(shadowOf(app).getNextStartedActivity()));

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Periodic").get();
        // The unique name holds a single entry, enqueued and not yet run.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // the officer moves on; the job scheduler runs the work when it is due
        Host.setLocation(-6.91, 107.61);
        // Starts the enqueued work at once rather than waiting for its due time.
        WorkManagerImpl.getInstance(app).startWork(work.get(0).getId().toString());
        JsonObject location = null;
        // Polls at most 100 times, 50 ms apart, about 5 seconds in all; each pass drains the main
        // looper so callbacks posted there run. If the location never arrives, location stays null
        // and the next line fails with a NullPointerException.
        for (int i = 0; i < 100 && location == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // User "102" is the record where the executor's sent location is expected to appear.
            location = user("102").getAsJsonObject("last_location");
        }
        assertEquals("-6.91", location.get("lat").getAsString());
        assertEquals("107.61", location.get("lng").getAsString());
    }

    // Reads one user through the backend API with the signed-in token and returns the response's
    // "data" object.
    private JsonObject user(String id) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "v2/companies/1/users/" + id)
                .header("Authorization", "Bearer " + Preferences.getToken().getToken()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Location settings are checked by Google Play services, which a test has not: the device's
     * GPS provider answers instead.
     */
    @Implements(SettingsClient.class)
    public static class ShadowSettingsClient {

        /**
         * The request is ignored: with GPS enabled the task succeeds with an empty response;
         * otherwise it fails with SETTINGS_CHANGE_UNAVAILABLE, the status for settings that asking
         * the user cannot resolve.
         */
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? Tasks.forResult(new LocationSettingsResponse())
                    : Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }
    }
}
