/*
 * Robolectric tests of the main screen's notifications tab. Each test runs against a backend that
 * setUp starts and tearDown stops. The report test posts as a reporter, then signs in as a manager
 * and opens the notification. It checks that the intent carries the report id, that the detail
 * shows the report, and that after going back and refreshing, the same notification reads as seen.
 * The comment test checks that a comment's notification opens the comment screen, and the parcel
 * test round-trips a sender with its nested level without using the server.
 */
package app.android.qluework.polisi110.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Parcel;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.Reports;
import app.android.qluework.polisi110.Screen;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.model.user.SenderEntity;
import app.android.qluework.polisi110.data.remote.model.user.UserLevelEntity;
import app.android.qluework.polisi110.ui.comment.CommentActivity;
import app.android.qluework.polisi110.ui.detailreport.DetailReportActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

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
    public void aNewReportsNotificationOpensTheReportAndIsThenSeen() throws Exception {
        // The sender's name and the category in the expected text are not passed here, so they
        // come from the backend's own records for this account and label "201".
        Issue report = Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
        MainActivity main = Reports.openMain("manager@polda.test", "manager123");
        NotificationFragment notifications = openNotifications(main);
        assertTrue(Screen.text(notifications.binding.recyclerView).contains("Laporan baru dari Citra Lestari: Pencurian"));
        // Index 0 is the notification this post produced; it starts unseen, and the last assertion
        // of the test expects that to change.
        assertEquals(false, notifications.viewModel.getNotifications().getValue().get(0).getSeen());

        notifications.binding.recyclerView.getChildAt(0).performClick();
        // Peeking leaves the intent queued, so Host.follow on the following lines can still start
        // the detail from it.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        assertEquals(report.getId(), opened.getStringExtra("post_id"));
        DetailReportActivity detail = (DetailReportActivity) Host.follow(main);
        assertTrue(Screen.text(detail.getWindow().getDecorView()).contains("Sepeda motor hilang di parkiran"));

        // Back goes up to the main screen below (the detail started from it is not its task's
        // root), which Android brings back as it is, a single top; there the detail marked it read (E15).
        shadowOf(detail).setIsTaskRoot(false);
        detail.onBackPressed();
        // The very same MainActivity instance comes back, not a new one.
        assertEquals(main, Host.follow(main));
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, main.getPackageManager().getActivityInfo(main.getComponentName(), 0).launchMode);
        // The notifications fragment is still the one under the tag, so its view model is the one
        // refreshed below.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG) instanceof NotificationFragment);
        notifications.viewModel.refresh();
        // Lets the refresh finish loading before its value is read.
        Host.follow(main);
        assertEquals(true, notifications.viewModel.getNotifications().getValue().get(0).getSeen());
    }

    @Test
    public void aSenderPassedOnInAParcelKeepsItsLevel() {
        SenderEntity sender = new SenderEntity();
        sender.setName("Andi Wijaya");
        UserLevelEntity level = new UserLevelEntity();
        level.setCodeName("manager");
        sender.setUserLevelEntity(level);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(sender, 0);
        // Rewinds to the start; reading from where the write stopped would find no data.
        parcel.setDataPosition(0);
        SenderEntity rebuilt = parcel.readParcelable(SenderEntity.class.getClassLoader());
        assertEquals("Andi Wijaya", rebuilt.getName());
        // The nested level comes back too, not only the top-level name.
        assertEquals("manager", rebuilt.getUserLevelEntity().getCodeName());
    }

    @Test
    public void aCommentsNotificationOpensTheComments() throws Exception {
        Issue report = Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
        // The manager comments on the reporter's report, so the notification is waiting for the
        // reporter, who signs in next.
        Reports.comment("manager@polda.test", "manager123", report.getId(), "Mohon kirim foto tambahan");
        MainActivity main = Reports.openMain("reporter@polda.test", "reporter123");
        NotificationFragment notifications = openNotifications(main);

        notifications.binding.recyclerView.getChildAt(0).performClick();
        CommentActivity comments = (CommentActivity) Host.follow(main);
        assertTrue(Screen.text(comments.getWindow().getDecorView()).contains("Mohon kirim foto tambahan"));
    }

    /** The bottom bar's "notif" tab. */
    private static NotificationFragment openNotifications(MainActivity main) throws Exception {
        main.findViewById(R.id.notif).performClick();
        // Lets the tab switch settle before the fragment is looked up.
        Host.follow(main);
        // The tab fragments of the main screen are found under TaskListFragment.TAG in these
        // tests, whatever their type.
        return (NotificationFragment) main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG);
    }
}
