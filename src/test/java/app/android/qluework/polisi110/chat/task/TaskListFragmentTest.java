/*
 * Exercises the task list a manager sees on the main screen, against a backend started for each
 * test. Posted reports appear as the manager's tasks, and clicking one starts the detail activity
 * for that report. Search narrows the list and shows a not-found text, the start icon clears it,
 * the menu's sort and filter dialogs reorder or restrict the list, and scrolling pages in more
 * tasks. The fragment is found by its tag, and its binding gives direct access to the list, the
 * search field and the menu icon. Each action is followed by Host.follow before assertions read
 * the views.
 */
package app.android.qluework.polisi110.chat.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TaskListFragmentTest {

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
    public void aReportOfTheDivisionIsAManagersTaskAndOpensItsDetail() throws Exception {
        Issue report = Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
        MainActivity main = Reports.openMain("manager@polda.test", "manager123");
        TaskListFragment tasks = tasks(main);

        assertEquals(1, tasks.binding.listView.getAdapter().getItemCount());
        assertTrue(Screen.text(tasks.binding.listView).contains("Sepeda motor hilang di parkiran"));

        // Clicking the first row must start DetailReportActivity with the report's id under
        // "post_id".
        tasks.binding.listView.getChildAt(0).performClick();
        // Read from the for-result queue, so this also requires that the detail was started for a
        // result.
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DetailReportActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(report.getId(), detail.getStringExtra("post_id"));
    }

    @Test
    public void searchShowsTheMatchingTasksAndSaysWhenNoneMatch() throws Exception {
        Reports.post("reporter@polda.test", "reporter123", "201", "Sepeda motor hilang di parkiran");
        Reports.post("reporter@polda.test", "reporter123", "202", "Perkelahian di pasar");
        MainActivity main = Reports.openMain("manager@polda.test", "manager123");
        TaskListFragment tasks = tasks(main);

        // Only the second report's text contains "pasar", so exactly one task remains.
        search(main, tasks, "pasar");
        assertEquals(1, tasks.binding.listView.getAdapter().getItemCount());
        assertTrue(Screen.text(tasks.binding.listView).contains("Perkelahian di pasar"));

        search(main, tasks, "kebakaran");
        // No task matches, so the fragment shows the not-found text with the query formatted into
        // it.
        assertTrue(Screen.text(tasks.getView()).contains(main.getString(R.string.task_not_found, "kebakaran")));

        // The icon at the field's start clears the search: every task again.
        tasks.binding.searchInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Host.follow(main);
        assertEquals("", tasks.binding.searchInput.getText().toString());
        assertEquals(2, tasks.binding.listView.getAdapter().getItemCount());
    }

    @Test
    public void sortAndFilterFromTheMenu() throws Exception {
        Reports.post("reporter@polda.test", "reporter123", "201", "Laporan pertama");
        Reports.post("reporter@polda.test", "reporter123", "201", "Laporan kedua");
        MainActivity main = Reports.openMain("manager@polda.test", "manager123");
        TaskListFragment tasks = tasks(main);
        // With the default newest-first order, "kedua", posted second, is listed before "pertama".
        assertTrue(Screen.text(tasks.binding.listView).matches(".*kedua.*pertama.*"));

        // The sort dialog opens on the order shown (newest first); the user picks oldest first.
        Screen.chooseFromMenu(tasks.binding.menuIcon, main.getString(R.string.lbl_sort));
        RadioGroup order = Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RadioGroup.class);
        // The checked radio button shows that the dialog opens on the order currently in use.
        assertEquals(main.getString(R.string.lbl_newest), ((RadioButton) order.findViewById(order.getCheckedRadioButtonId())).getText());
        Screen.tap(order, main.getString(R.string.lbl_oldest));
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.lbl_apply));
        Host.follow(main);
        assertTrue(Screen.text(tasks.binding.listView).matches(".*pertama.*kedua.*"));

        // Only the tasks being processed: none are.
        Screen.chooseFromMenu(tasks.binding.menuIcon, main.getString(R.string.lbl_filter));
        // A single toggle of the wait status. Neither posted task has been followed up, so the
        // list empties and the no-task text appears.
        Screen.tapBeside(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.wait));
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.lbl_apply));
        Host.follow(main);
        assertFalse(Screen.text(tasks.getView()).contains("Laporan"));
        assertTrue(Screen.text(tasks.getView()).contains(main.getString(R.string.no_task)));
    }

    @Test
    public void scrollingLoadsTheNextPageUntilTheEnd() throws Exception {
        for (int i = 1; i <= 12; i++) {
            Reports.post("reporter@polda.test", "reporter123", "201", "Laporan nomor " + i);
        }
        MainActivity main = Reports.openMain("manager@polda.test", "manager123");
        // Same paging as in the report list: 12 posts, a first page of 10, then two scrolls to the
        // end.
        RecyclerView list = tasks(main).binding.listView;

        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Host.follow(main);
        }
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(Screen.text(list).contains("Laporan nomor 1"));
        // The twelfth item, at index 11, carries the flag that no further page is needed.
        assertTrue(((TaskAdapter) list.getAdapter()).getIssues().get(11).getNoNeedLoadMore());
    }

    /**
     * The tests read the fragment's binding fields directly, which works because this test shares
     * the fragment's package.
     */
    private static TaskListFragment tasks(MainActivity main) {
        return (TaskListFragment) main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG);
    }

    /**
     * Opens the search field with its icon, types the text, sends the search editor action as the
     * keyboard's search key would, then lets the result arrive through Host.follow.
     */
    private static void search(MainActivity main, TaskListFragment tasks, String text) throws Exception {
        tasks.binding.searchIcon.performClick();
        tasks.binding.searchInput.setText(text);
        tasks.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.follow(main);
    }
}
