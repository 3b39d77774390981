package app.android.qluework.polisi110.ui.createreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ShadowFusedLocationProviderClient;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.common.TimeUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.main.MainActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFusedLocationProviderClient.class, CreateReportFragmentTest.DeviceGeocoder.class,
        CreateReportFragmentTest.PublishedRemoteConfig.class},
        instrumentedPackages = {"com.google.android.gms.location", "com.google.firebase.remoteconfig"})
public class CreateReportFragmentTest {

    /** The device's geocoder, which knows one street at any point. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Jl. Medan Merdeka Barat No. 1");
            address.setAddressLine(1, "Gambir, Jakarta Pusat");
            return Collections.singletonList(address);
        }
    }

    /** Remote Config, answering with the values a test publishes for the app where it has some. */
    @Implements(FirebaseRemoteConfig.class)
    public static class PublishedRemoteConfig {
        private static final Map<String, String> PUBLISHED = new HashMap<>();

        @RealObject
        private FirebaseRemoteConfig real;

        @Implementation
        protected String getString(String key) {
            return PUBLISHED.containsKey(key) ? PUBLISHED.get(key)
                    : Shadow.directlyOn(real, FirebaseRemoteConfig.class, "getString", ClassParameter.from(String.class, key));
        }

        @Implementation
        protected long getLong(String key) {
            return PUBLISHED.containsKey(key) ? Long.parseLong(PUBLISHED.get(key))
                    : Shadow.directlyOn(real, FirebaseRemoteConfig.class, "getLong", ClassParameter.from(String.class, key));
        }
    }

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        Host.signIn("reporter@polda.test", "reporter123");
        Host.setLocation(-6.1754, 106.8272);
        MainActivity.launch(RuntimeEnvironment.getApplication());
        main = (MainActivity) Host.follow(Host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @After
    public void tearDown() {
        PublishedRemoteConfig.PUBLISHED.clear();
        server.stop();
    }

    @Test
    public void aReportIsPostedWithItsPhotoInTheBucket() throws Exception {
        byte[] photo = send("IMG_20210129_1.jpg", "Sepeda motor hilang di parkiran");

        JsonArray reports = myReports();
        assertEquals(1, reports.size());
        JsonObject report = reports.get(0).getAsJsonObject();
        assertEquals("Sepeda motor hilang di parkiran", report.get("description").getAsString());
        assertEquals("Parkiran Monas sisi barat", report.get("place").getAsString());
        assertEquals("Jl. Medan Merdeka Barat No. 1, Gambir, Jakarta Pusat", report.get("address").getAsString());
        assertEquals("Penganiayaan", report.getAsJsonObject("label_entity").get("name").getAsString());
        assertEquals(-6.1754, report.get("lat").getAsDouble(), 1e-6);
        JsonObject media = report.getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("image", media.get("type").getAsString());
        try (InputStream in = new URL(media.get("url").getAsString()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void aProtectedCompanyPostsNoMoreThanItsLimit() throws Exception {
        // Company 1 may post twice an hour.
        PublishedRemoteConfig.PUBLISHED.put("company_post_protect", "[{\"company_id\":\"1\"}]");
        PublishedRemoteConfig.PUBLISHED.put("post_min_total", "2");
        PublishedRemoteConfig.PUBLISHED.put("post_range_time", "3600000");
        send("IMG_20210129_1.jpg", "Sepeda motor hilang di parkiran");
        send("IMG_20210129_2.jpg", "Dompet dicopet di halte bus");
        send("IMG_20210129_3.jpg", "Helm hilang di parkiran pasar");

        assertEquals("Batas laporan tercapai: 2 laporan per " + TimeUtils.formatDuration(3600000),
                ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(2, myReports().size());
    }

    /** Fills the form as a user does, with a photo the camera took here, and sends it. */
    private byte[] send(String photoName, String description) throws Exception {
        main.setToCreateReport(null);
        shadowOf(Looper.getMainLooper()).idle();
        View form = main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG).getView();

        byte[] photo = ("photo " + photoName).getBytes();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), photoName);
        java.nio.file.Files.write(file.toPath(), photo);
        Files taken = new Files();
        taken.setName(file.getName());
        taken.setFile(file.getPath());
        taken.setType("image");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-6.1754);
        location.setLongitude(106.8272);
        taken.setLocation(location);
        ((View) form.findViewById(R.id.fourth).getParent()).performClick();
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(AppConstants.firstValue, taken));

        Host.follow(main);
        ((RecyclerView) form.findViewById(R.id.rv_labels)).getChildAt(1).performClick();
        ((EditText) ((ViewGroup) form.findViewById(R.id.textView3).getParent()).getChildAt(1)).setText(description);
        ((EditText) ((ViewGroup) form.findViewById(R.id.tv_process).getParent()).getChildAt(1)).setText("Parkiran Monas sisi barat");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = form.findViewById(R.id.constraint);
        content.getChildAt(content.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (main.findViewById(R.id.snackbar_text) == null) Host.follow(main);
        return photo;
    }

    private JsonArray myReports() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "v2/companies/1/reports_?mini=true").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + Preferences.getToken().getToken());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject().getAsJsonArray("data");
        }
    }
}
