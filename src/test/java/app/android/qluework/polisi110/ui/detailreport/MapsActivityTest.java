/*
 * Checks, under Robolectric, the screen that shows where a report is. A reporter posts a report to
 * a backend started fresh for each test, and a manager opens that report's detail. The map screen
 * is then started from the detail with the issue the detail has loaded. The test reads the shown
 * address, taps the directions button and checks the view intent it sends, then taps back.
 */
package app.android.qluework.polisi110.ui.detailreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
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

/** The map itself is Google's renderer, not here; the screen around it is. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    /**
     * Started before each test and stopped after it, so every test begins from the same server
     * state.
     */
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
    public void showsWhereTheReportIsAndOpensDirections() throws Exception {
        Issue report = Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
        MainActivity main = Reports.openMain("manager@polda.test", "manager123");
        // Opens the detail the way a notification does, with the report's id and an empty third
        // argument; Host.follow then returns the activity that was started.
        DetailReportActivity.startFromNotification(main, report.getId(), "");
        DetailReportActivity detail = (DetailReportActivity) Host.follow(main);

        // What a tap on the detail's map does.
        MapsActivity.start(detail, detail.viewModel.getIssueLiveData().getValue());
        MapsActivity maps = (MapsActivity) Host.follow(detail);
        assertTrue(Screen.text(maps.getWindow().getDecorView()).contains("Jl. Merdeka"));

        maps.findViewById(R.id.btn_gMap).performClick();
        Intent directions = shadowOf(maps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The coordinates go into the daddr query with six decimals, so a latitude of -6.2 reads
        // -6.200000.
        assertEquals("http://maps.google.com/maps?daddr=-6.200000,106.800000", directions.getDataString());

        maps.findViewById(R.id.back).performClick();
        assertTrue(maps.isFinishing());
    }
}
