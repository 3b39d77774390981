/*
 * Drives the main screen's report tab against a backend that each test starts for itself. Reports
 * are posted through helper calls, a user is opened into the main activity, the tab is clicked,
 * and the fragment's RecyclerView is read. The tests check three things: only the signed-in user's
 * reports are listed, the options menu's filter and sort dialogs change what is listed and in
 * which order, and scrolling to the end pages in further reports. Every UI action is followed by
 * Host.follow(main) before the list is read.
 */
package app.android.qluework.polisi110.chat.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.Reports;
import app.android.qluework.polisi110.Screen;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReportListFragmentTest {

    /**
     * Started in setUp and stopped in tearDown, so each test posts into a backend of its own.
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
    public void myReportsAreTheOnesIPosted() throws Exception {
        // Posted from another account, so of the two posts only the reporter's own one may appear,
        // giving a count of 1.
        Reports.post("admin@polda.test", "admin123", "211", "Kecelakaan di perempatan");
        Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
        MainActivity main = Reports.openMain("reporter@polda.test", "reporter123");
        RecyclerView list = openReports(main);

        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Screen.text(list).contains("Sepeda motor hilang di parkiran"));
    }

    @Test
    public void filterByStatusAndSortFromTheMenu() throws Exception {
        Issue first = Reports.post("reporter@polda.test", "reporter123", "201", "Laporan pertama");
        Reports.post("reporter@polda.test", "reporter123", "201", "Laporan kedua");
        Reports.post("reporter@polda.test", "reporter123", "201", "Laporan ketiga");
        // Only the first report is moved to "process", so the status filter can tell it apart from
        // the other two.
        Reports.followUp("manager@polda.test", "manager123", first.getId(), "process", "Sedang ditangani petugas");
        MainActivity main = Reports.openMain("reporter@polda.test", "reporter123");
        RecyclerView list = openReports(main);
        View menu = main.findViewById(R.id.iv_optionsMenu);

        // Only the reports being processed.
        Screen.chooseFromMenu(menu, main.getString(R.string.lbl_filter));
        // The filter dialog is the newest dialog. Tapping beside the wait and done labels toggles
        // those statuses off, leaving only reports being processed.
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.tapBeside(filter, main.getString(R.string.wait));
        Screen.tapBeside(filter, main.getString(R.string.done));
        Screen.tap(filter, main.getString(R.string.lbl_apply));
        Host.follow(main);
        assertTrue(Screen.text(list).contains("Laporan pertama"));
        assertFalse(Screen.text(list).contains("Laporan kedua"));

        // Every status again, oldest first.
        Screen.chooseFromMenu(menu, main.getString(R.string.lbl_filter));
        filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.tapBeside(filter, main.getString(R.string.wait));
        Screen.tapBeside(filter, main.getString(R.string.done));
        Screen.tap(filter, main.getString(R.string.lbl_apply));
        Host.follow(main);
        Screen.chooseFromMenu(menu, main.getString(R.string.lbl_sort));
        // The sort dialog is looked up again as the latest dialog for each tap: once to pick
        // oldest, once to apply.
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.lbl_oldest));
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.lbl_apply));
        Host.follow(main);
        // The pattern runs over the whole list text, so "pertama" appearing before "kedua" proves
        // the oldest-first order.
        assertTrue(Screen.text(list).matches(".*pertama.*kedua.*"));
    }

    @Test
    public void scrollingLoadsTheNextPageUntilTheEnd() throws Exception {
        for (int i = 1; i <= 12; i++) {
            Reports.post("reporter@polda.test", "reporter123", "201", "Laporan nomor " + i);
        }
        MainActivity main = Reports.openMain("reporter@polda.test", "reporter123");
        RecyclerView list = openReports(main);
        // Twelve reports are posted but only 10 arrive at first, so one page holds 10 items.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolls to the last item twice. The first scroll brings the count from 10 to 12, and the
        // second must add nothing.
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Host.follow(main);
        }
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(Screen.text(list).contains("Laporan nomor 1"));
        // Index 11 is the twelfth and last item, and its flag shows that no further page is to be
        // loaded.
        assertTrue(((ReportAdapter) list.getAdapter()).getItems().get(11).getNoNeedLoadMore());
    }

    /** The bottom bar's "report" tab. */
    private static RecyclerView openReports(MainActivity main) throws Exception {
        main.findViewById(R.id.report).performClick();
        Host.follow(main);
        // The report tab's fragment is registered under TaskListFragment.TAG, so the list is
        // searched for in that fragment's view after the click has been followed.
        return Screen.find(main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG).getView(), RecyclerView.class);
    }
}
