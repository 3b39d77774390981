/*
 * Exercises the create-report form inside the main screen as a reporter, against a local backend,
 * with the device location, geocoder and Remote Config replaced by shadows. The send helper fills
 * the form the way a user does: it delivers a photo through the picker result, taps a label, types
 * the description and place, and confirms in the dialog. Tests then read the reports back over
 * HTTP and compare their fields and the stored photo bytes with what was sent, while Remote Config
 * values a test publishes drive the posting limit.
 */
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
import app.android.qluework.polisi110.common.FileUtils;
import app.android.qluework.polisi110.common.TimeUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.chat.ChatSession;
import app.android.qluework.polisi110.ui.main.MainActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import server.BackendServer;

/**
 * The location and Remote Config packages are listed as instrumented so Robolectric can apply the
 * shadows above to those library classes.
 */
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
            // Returns the same two address lines for any coordinates and any maxResults; the first
            // test expects the app to join them with a comma and a space.
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Jl. Medan Merdeka Barat No. 1");
            address.setAddressLine(1, "Gambir, Jakarta Pusat");
            return Collections.singletonList(address);
        }
    }

    /** Remote Config, answering with the values a test publishes for the app where it has some. */
    @Implements(FirebaseRemoteConfig.class)
    public static class PublishedRemoteConfig {
        /**
         * Static, so published values outlive a single test until tearDown clears them.
         */
        private static final Map<String, String> PUBLISHED = new HashMap<>();

        @RealObject
        private FirebaseRemoteConfig real;

        @Implementation
        protected String getString(String key) {
            // A published key wins; any other key falls through to the real Remote Config method
            // through Shadow.directlyOn.
            return PUBLISHED.containsKey(key) ? PUBLISHED.get(key)
                    : Shadow.directlyOn(real, FirebaseRemoteConfig.class, "getString", ClassParameter.from(String.class, key));
        }

        @Implementation
        protected long getLong(String key) {
            // Published values are kept as strings and parsed here, so a non-numeric value for a
            // key read as a long throws NumberFormatException.
            return PUBLISHED.containsKey(key) ? Long.parseLong(PUBLISHED.get(key))
                    : Shadow.directlyOn(real, FirebaseRemoteConfig.class, "getLong", ClassParameter.from(String.class, key));
        }
    }

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        // Signs in and sets the device location to the same coordinates that send attaches to the
        // photo.
        Host.signIn("reporter@polda.test", "reporter123");
        Host.setLocation(-6.1754, 106.8272);
        MainActivity.launch(RuntimeEnvironment.getApplication());
        // MainActivity.launch starts the screen from the application context, so the started
        // intent is taken from the application's shadow and launched through Host.
        main = (MainActivity) Host.follow(Host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @After
    public void tearDown() {
        // Cleared before the next test runs, because the map is static.
        PublishedRemoteConfig.PUBLISHED.clear();
        server.stop();
    }

    @Test
    public void aReportIsPostedWithItsPhotoInTheBucket() throws Exception {
        // No file by this name exists yet, so send writes it and it takes the camera path.
        byte[] photo = send("IMG_20210129_1.jpg", "Penganiayaan", "Sepeda motor hilang di parkiran", false);

        JsonArray reports = myReports();
        assertEquals(1, reports.size());
        JsonObject report = reports.get(0).getAsJsonObject();
        assertEquals("Sepeda motor hilang di parkiran", report.get("description").getAsString());
        assertEquals("Parkiran Monas sisi barat", report.get("place").getAsString());
        // The geocoder's two lines joined with a comma and a space.
        assertEquals("Jl. Medan Merdeka Barat No. 1, Gambir, Jakarta Pusat", report.get("address").getAsString());
        assertEquals("Penganiayaan", report.getAsJsonObject("label_entity").get("name").getAsString());
        // Compared within 1e-6 because latitude is a double.
        assertEquals(-6.1754, report.get("lat").getAsDouble(), 1e-6);
        JsonObject media = report.getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("image", media.get("type").getAsString());
        // The stored photo is fetched from its URL and must match the sent bytes exactly, so a
        // camera photo is uploaded unchanged.
        try (InputStream in = new URL(media.get("url").getAsString()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    // Native graphics mode gives real bitmap decoding and encoding, so the recompression works on
    // actual pixels.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGalleryPhotoIsRecompressedAndTheTappedLabelIsPostedOnASecondReport() throws Exception {
        send("IMG_20210129_1.jpg", "Penganiayaan", "Sepeda motor hilang di parkiran", false);
        // A 64 by 64 image with an orange diagonal, saved as JPEG under the name send looks for,
        // so send treats it as a gallery photo and records its byte size.
        BufferedImage gallery = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) gallery.setRGB(x, x, 0xFF8800);
        ImageIO.write(gallery, "jpg", new File(RuntimeEnvironment.getApplication().getFilesDir(), "IMG_20210129_2.jpg"));
        send("IMG_20210129_2.jpg", "Pencurian", "Dompet dicopet di halte bus", true);

        JsonObject report = null;
        for (JsonElement posted : myReports()) {
            // Picks the second report by its description instead of relying on the order the
            // server lists reports in.
            if (posted.getAsJsonObject().get("description").getAsString().equals("Dompet dicopet di halte bus")) report = posted.getAsJsonObject();
        }
        assertEquals("Pencurian", report.getAsJsonObject("label_entity").get("name").getAsString());
        // The gallery's size (bytes, over the 400 threshold) has the photo recompressed first.
        File[] compressed = FileUtils.getStorageDirectory(RuntimeEnvironment.getApplication(), "/PolisiKuInternal/photoData").listFiles();
        try (InputStream in = new URL(report.getAsJsonArray("files").get(0).getAsJsonObject().get("url").getAsString()).openStream()) {
            // The last file listed in the compressed-photo directory must equal the uploaded
            // bytes, meaning the upload used the recompressed copy and not the gallery file.
            assertArrayEquals(java.nio.file.Files.readAllBytes(compressed[compressed.length - 1].toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aProtectedCompanyPostsNoMoreThanItsLimit() throws Exception {
        // Company 1 may post twice an hour.
        PublishedRemoteConfig.PUBLISHED.put("company_post_protect", "[{\"company_id\":\"1\"}]");
        PublishedRemoteConfig.PUBLISHED.put("post_min_total", "2");
        PublishedRemoteConfig.PUBLISHED.put("post_range_time", "3600000");
        send("IMG_20210129_1.jpg", "Penganiayaan", "Sepeda motor hilang di parkiran", false);
        send("IMG_20210129_2.jpg", "Penganiayaan", "Dompet dicopet di halte bus", false);
        // The third send goes over the limit of two, so it must show a snackbar instead of
        // posting.
        send("IMG_20210129_3.jpg", "Penganiayaan", "Helm hilang di parkiran pasar", false);

        // The expected message embeds the range as TimeUtils.formatDuration renders 3600000 ms, so
        // the test builds it the same way instead of fixing its wording.
        assertEquals("Batas laporan tercapai: 2 laporan per " + TimeUtils.formatDuration(3600000),
                ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
        // Only the first two sends reached the server.
        assertEquals(2, myReports().size());
    }

    /**
     * Fills the form as a user does, with the label tapped and a photo, and sends it: a photo
     * picked from the gallery (one already there, with its size in bytes, as the gallery gives it)
     * or else one the camera took here. labelsMove: the label row is reordered before the tap.
     */
    private byte[] send(String photoName, String label, String description, boolean labelsMove) throws Exception {
        // Switches main to the form and idles the looper so the fragment transaction finishes
        // before the form's view is looked up.
        main.setToCreateReport(null);
        shadowOf(Looper.getMainLooper()).idle();
        View form = main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG).getView();

        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), photoName);
        Files taken = new Files();
        // An existing file is the gallery case and gets its byte size set; otherwise this is the
        // camera case, which writes small text bytes and leaves the size unset.
        if (file.exists()) {
            taken.setSize((int) file.length());
        } else {
            java.nio.file.Files.write(file.toPath(), ("photo " + photoName).getBytes());
        }
        // Read before sending so the caller can compare it with what the server stores.
        byte[] photo = java.nio.file.Files.readAllBytes(file.toPath());
        taken.setName(file.getName());
        taken.setFile(file.getPath());
        taken.setType("image");
        // The photo's location equals the device location set in setUp.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-6.1754);
        location.setLongitude(106.8272);
        taken.setLocation(location);
        ((View) form.findViewById(R.id.fourth).getParent()).performClick();
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(AppConstants.firstValue, taken));

        Host.follow(main);
        RecyclerView labels = form.findViewById(R.id.rv_labels);
        if (labelsMove) {
            // The labels come again with the first two swapped, as Room hands them on after a
            // label's pick counter changed; the rows move without being bound again.
            List<Label> moved = new ArrayList<>(((LabelAdapter) labels.getAdapter()).labels);
            Collections.swap(moved, 0, 1);
            ((LabelAdapter) labels.getAdapter()).setLabels(moved);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Taps the label by its visible text, so after the swap the tap still lands on the named
        // label, which the second test checks on the posted report.
        ChatSession.click(labels, label);
        ((EditText) ((ViewGroup) form.findViewById(R.id.textView3).getParent()).getChildAt(1)).setText(description);
        ((EditText) ((ViewGroup) form.findViewById(R.id.tv_process).getParent()).getChildAt(1)).setText("Parkiran Monas sisi barat");
        // The description is typed into the second child beside textView3 and the place into the
        // second child beside tv_process; idling lets these changes be handled before sending.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = form.findViewById(R.id.constraint);
        // The last child of the form's constraint layout is tapped to send, and btn_send in the
        // latest dialog confirms.
        content.getChildAt(content.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Host.follow runs only when no snackbar is on screen; it is skipped when the posting
        // limit shows one.
        if (main.findViewById(R.id.snackbar_text) == null) Host.follow(main);
        return photo;
    }

    private JsonArray myReports() throws Exception {
        // Reads company 1's reports with the signed-in user's bearer token; the data array holds
        // one object per report.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "v2/companies/1/reports_?mini=true").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + Preferences.getToken().getToken());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject().getAsJsonArray("data");
        }
    }
}
