/*
 * Drives the follow-up screen that a manager reaches from a report's detail by moving its status
 * bar one step. One test posts a progress with a photo and reads it back from the server and the
 * detail, one checks the cap on attached media, and one posts with no media once the device's
 * location is known. Each test posts a fresh report in setUp. openFollowUp opens the detail as a
 * manager and keeps the detail and the follow-up's starting intent in fields, which the first test
 * later uses to hand the result back. openFollowUp must run before either field is read.
 */
package app.android.qluework.polisi110.ui.detailreport.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.Reports;
import app.android.qluework.polisi110.Screen;
import app.android.qluework.polisi110.ShadowFusedLocationProviderClient;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.model.reports.Progress;
import app.android.qluework.polisi110.ui.chat.ChatSession;
import app.android.qluework.polisi110.ui.detailreport.DetailReportActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;
import app.android.qluework.polisi110.ui.media.MediaActivity;
import app.android.qluework.polisi110.ui.viewmedia.ViewMediaActivity;

import androidx.fragment.app.Fragment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FollowUpActivityTest {

    private BackendServer server;
    private Issue report;
    /**
     * Set by openFollowUp and null until it runs.
     */
    private DetailReportActivity detail;
    /**
     * The request that started the follow-up, kept so the follow-up's result can be given back to
     * the detail by hand.
     */
    private Intent followUpIntent;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        report = Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aManagerFollowsATaskUpWithAPhoto() throws Exception {
        FollowUpActivity followUp = openFollowUp();
        // Moving the bar one step opens the follow-up in the process state, which its status text
        // shows.
        assertTrue(Screen.text(followUp.binding.statusText).contains(followUp.getString(R.string.process)));

        addMedia(followUp, "bukti.jpg");
        followUp.binding.descriptionEdit.setText("Pelaku sudah diidentifikasi");
        // Runs the work queued on the main looper, so the text change and the layout have taken
        // effect before the height is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The field fills the room the hidden media leave; the header keeps its title.
        assertTrue(followUp.binding.descriptionEdit.getHeight() > 0);
        assertTrue(Screen.text(followUp.getWindow().getDecorView()).contains(" | " + followUp.getString(R.string.lbl_followup) + " | "));
        followUp.binding.submitButton.performClick();
        Host.follow(followUp);

        // The server keeps the new progress with the uploaded photo.
        Progress posted = Reports.get(report.getId()).getProgresses().get(1);
        assertEquals(AppConstants.processStatus, posted.getType());
        assertEquals("Pelaku sudah diidentifikasi", posted.getDescription());
        assertEquals("bukti.jpg", posted.getFiles().get(0).getName());

        // Back on the detail: its second card and the status bar show it.
        assertEquals(Activity.RESULT_OK, shadowOf(followUp).getResultCode());
        // Robolectric does not pass a finished activity's result to the activity that started it,
        // so the result is given to the detail here, with the saved request intent.
        shadowOf(detail).receiveResult(followUpIntent, Activity.RESULT_OK, shadowOf(followUp).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The detail's bar now stands at step 1, the step the follow-up was opened for.
        assertEquals(1, ((SeekBar) Screen.find(detail.findViewById(android.R.id.content), SeekBar.class)).getProgress());
        assertTrue(Screen.text(detail.getWindow().getDecorView()).contains("Pelaku sudah diidentifikasi"));

        // Its card's photo opens the media viewer.
        for (Fragment card : detail.getSupportFragmentManager().getFragments()) {
            if (card.getView() != null && Screen.text(card.getView()).contains("Pelaku sudah diidentifikasi")) {
                ((ViewGroup) card.getView().findViewById(R.id.image)).getChildAt(0).performClick();
            }
        }
        assertEquals(ViewMediaActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void atMostFourDistinctMedia() throws Exception {
        FollowUpActivity followUp = openFollowUp();

        addMedia(followUp, "satu.jpg");
        // The same file name a second time is refused and the one-media message is shown.
        addMedia(followUp, "satu.jpg");
        assertTrue(Screen.text(followUp.getWindow().getDecorView()).contains(followUp.getString(R.string.just_one_media)));

        addMedia(followUp, "dua.jpg");
        addMedia(followUp, "tiga.jpg");
        addMedia(followUp, "empat.jpg");
        // Four items: the duplicate was not added, so satu, dua, tiga and empat fill the list.
        assertEquals(4, followUp.viewModel.getFileList().getValue().size());
        followUp.binding.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes every activity started for a result, and none may be the media picker once four
        // are held. An intent with no component is compared as null.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(followUp).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(MediaActivity.class.getName(), started.intent.getComponent() == null ? null : started.intent.getComponent().getClassName());
        }
        assertTrue(Screen.text(followUp.getWindow().getDecorView()).contains(followUp.getString(R.string.photos_validation)));
    }

    @Test
    @Config(shadows = ShadowFusedLocationProviderClient.class, instrumentedPackages = "com.google.android.gms.location")
    public void withoutMediaTheDevicesLocationIsAskedFor() throws Exception {
        // Set before the screen opens, so the fused-location shadow has a position to report when
        // the screen asks for one.
        Host.setLocation(-6.25, 106.85);
        FollowUpActivity followUp = openFollowUp();

        followUp.binding.descriptionEdit.setText("Sudah dicek ke lokasi");
        shadowOf(Looper.getMainLooper()).idle();
        followUp.binding.submitButton.performClick();
        Host.follow(followUp);

        // Posted once the device's location came.
        Progress posted = Reports.get(report.getId()).getProgresses().get(1);
        assertEquals("Sudah dicek ke lokasi", posted.getDescription());
        // No media was added, so the posted progress has an empty file list.
        assertTrue(posted.getFiles().isEmpty());
    }

    /** The manager opens the task and drags its status bar one step on. */
    private FollowUpActivity openFollowUp() throws Exception {
        MainActivity main = Reports.openMain("manager@polda.test", "manager123");
        DetailReportActivity.startFromNotification(main, report.getId(), "");
        detail = (DetailReportActivity) Host.follow(main);
        SeekBar bar = Screen.find(detail.findViewById(android.R.id.content), SeekBar.class);
        // setProgress alone does not call onStopTrackingTouch, which the release of a real drag
        // would; the listener is called here directly.
        bar.setProgress(1);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Peek leaves the intent in Robolectric's queue, and the test keeps it for the later
        // receiveResult.
        followUpIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        return (FollowUpActivity) Host.follow(detail);
    }

    /** Taps "add media" and picks a photo taken here, as the media screen hands it back. */
    private static void addMedia(FollowUpActivity followUp, String name) throws Exception {
        // Opens the menu that holds the add-media item; the looper is idled before that item is
        // tapped.
        followUp.contentlick(null);
        shadowOf(Looper.getMainLooper()).idle();
        ChatSession.click(followUp, followUp.getString(R.string.lbl_add_media));
        // The tap must have started MediaActivity for a result, and its intent is reused for the
        // reply.
        Intent media = shadowOf(followUp).getNextStartedActivityForResult().intent;
        assertEquals(MediaActivity.class.getName(), media.getComponent().getClassName());
        // The photo is written to the app's cache directory under the given name, so two calls
        // with the same name write the same file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0});
        Files file = new Files();
        file.setName(photo.getName());
        file.setFile(photo.getPath());
        file.setType("image");
        // A GPS location is attached to the file.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-6.21);
        location.setLongitude(106.81);
        file.setLocation(location);
        // The reply copies the request intent and adds the Files under AppConstants.firstValue,
        // the key MediaActivityTest also reads the media screen's result from.
        shadowOf(followUp).receiveResult(media, Activity.RESULT_OK, new Intent(media).putExtra(AppConstants.firstValue, file));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
