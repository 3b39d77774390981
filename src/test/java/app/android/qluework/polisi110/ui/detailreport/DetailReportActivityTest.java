/*
 * Checks the report detail screen against a local backend, for a report the reporter posts. One
 * test opens it from the manager's task list, reads the label, reporter and description on screen
 * and presses back to get the report back as the result; the other opens it as the reporter and
 * tries to move its status with the seek bar.
 */
package app.android.qluework.polisi110.ui.detailreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.Reports;
import app.android.qluework.polisi110.Screen;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DetailReportActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test, so each starts with only the report it posts.
        server = Host.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTaskOpensOnItsDetailAndGoesBackToTheList() throws Exception {
        Issue report = Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
        MainActivity main = Reports.openMain("manager@polda.test", "manager123");
        // The first RecyclerView under the content view is the task list, and its first row is the
        // only report posted.
        RecyclerView tasks = Screen.find(main.findViewById(android.R.id.content), RecyclerView.class);
        tasks.getChildAt(0).performClick();
        DetailReportActivity detail = (DetailReportActivity) Host.follow(main);

        // Label, reporter and the first progress card with the report's description.
        String screen = Screen.text(detail.getWindow().getDecorView());
        assertTrue(screen, screen.matches(".*Pencurian.*"));
        assertTrue(screen, screen.matches(".*citra.*"));
        assertTrue(screen, screen.matches(".*Sepeda motor hilang di parkiran.*"));

        detail.onBackPressed();
        // Back finishes with RESULT_OK and the report parcelled under the report extra, with the
        // same id as the posted one.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(report.getId(), ((Issue) result.getParcelableExtra("report")).getId());
    }

    @Test
    public void onlyWhoHandlesAReportCanMoveItsStatus() throws Exception {
        Issue report = Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
        MainActivity main = Reports.openMain("reporter@polda.test", "reporter123");
        DetailReportActivity.startFromNotification(main, report.getId(), "");
        DetailReportActivity detail = (DetailReportActivity) Host.follow(main);

        // audioPlayerSeekBar is the control that moves a report's status on this screen.
        SeekBar bar = detail.binding.audioPlayerSeekBar;
        bar.setProgress(1);
        // Robolectric does not deliver the end of a drag by itself, so the listener's
        // onStopTrackingTouch is called directly after setting the progress.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        // For the reporter the bar snaps back to 0 and no activity is started.
        assertEquals(0, bar.getProgress());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
