/*
 * Checks a report's comment screen against a local backend: a report is posted, and optionally
 * commented on, as the reporter, then the manager opens it from the main screen through the
 * notification route and taps the comment menu item. One test reads the existing comment and posts
 * a new one, checking the list, the cleared input and the count on the server; the other checks a
 * report with no comments.
 */
package app.android.qluework.polisi110.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.Reports;
import app.android.qluework.polisi110.Screen;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.ui.detailreport.DetailReportActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test, so reports posted in one test do not show up in another.
        server = Host.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theReportsCommentsShowAndANewOneIsPosted() throws Exception {
        Issue report = Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
        Reports.comment("reporter@polda.test", "reporter123", report.getId(), "Motor berwarna merah");
        MainActivity main = Reports.openMain("manager@polda.test", "manager123");
        // Opens the detail as a notification would, with the report id and an empty third
        // argument; Host.follow(main) hands back the detail activity.
        DetailReportActivity.startFromNotification(main, report.getId(), "");
        DetailReportActivity detail = (DetailReportActivity) Host.follow(main);

        shadowOf(detail).clickMenuItem(R.id.menu_comment);
        CommentActivity comments = (CommentActivity) Host.follow(detail);
        assertTrue(Screen.text(comments.binding.recyclerView).contains("Motor berwarna merah"));

        comments.binding.etCommentInput.setText("Segera ditindaklanjuti");
        // Tapping rootLayout is what sends the typed comment on this screen.
        comments.binding.rootLayout.performClick();
        Host.follow(comments);

        // Two rows: the reporter's earlier comment plus the new one; the server's comment count
        // must agree, so the post reached the backend.
        assertEquals(2, comments.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(Screen.text(comments.binding.recyclerView).contains("Segera ditindaklanjuti"));
        assertEquals("", comments.binding.etCommentInput.getText().toString());
        assertEquals(2, Reports.get(report.getId()).getCommentCount());
    }

    @Test
    public void aReportWithoutCommentsShowsTheEmptyState() throws Exception {
        Issue report = Reports.post("reporter@polda.test", "reporter123", "201", "Helm hilang di parkiran pasar");
        MainActivity main = Reports.openMain("manager@polda.test", "manager123");
        DetailReportActivity.startFromNotification(main, report.getId(), "");
        DetailReportActivity detail = (DetailReportActivity) Host.follow(main);

        shadowOf(detail).clickMenuItem(R.id.menu_comment);
        CommentActivity comments = (CommentActivity) Host.follow(detail);

        // With no comments the list is empty and the swipe-refresh spinner has stopped, meaning
        // loading finished instead of staying pending.
        assertEquals(0, comments.binding.recyclerView.getAdapter().getItemCount());
        assertFalse(comments.binding.swipeLayout.isRefreshing());
    }
}
