/*
 * Follows a reporter who picks a report label. The create-report form on the main screen shows a
 * label grid, and a tap opens the label picker for a result. A search narrows the picker's list,
 * and the chosen label comes back to the form. The result is handed back by hand with the
 * request's intent, after which the picked label is first in the form's grid and drawn faded. Two
 * helpers dig into a grid item, one to reach its circle and one to read its first text.
 */
package app.android.qluework.polisi110.ui.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LabelActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        // Signed in before any screen opens, so the main screen starts for a reporter.
        Host.signIn("reporter@polda.test", "reporter123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aLabelFoundBySearchComesFirstAndPickedInTheReportForm() throws Exception {
        MainActivity.launch(RuntimeEnvironment.getApplication());
        // MainActivity.launch only starts an intent; it is taken from the application's queue and
        // launched here.
        MainActivity main = (MainActivity) Host.follow(Host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        main.setToCreateReport(null);
        Host.follow(main);
        View form = main.getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG).getView();
        RecyclerView grid = form.findViewById(R.id.rv_labels);
        // Before any pick, the form's grid shows four labels.
        assertEquals(4, grid.getAdapter().getItemCount());

        form.findViewById(R.id.textView10).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        LabelActivity picker = (LabelActivity) Host.launch(request.intent);
        RecyclerView labels = picker.findViewById(R.id.recyclerview);
        assertEquals(5, labels.getAdapter().getItemCount());
        picker.findViewById(R.id.iv_search).performClick();
        // The search field is the second child of the search icon's parent, reached once the icon
        // has been tapped.
        EditText search = (EditText) ((ViewGroup) picker.findViewById(R.id.iv_search).getParent()).getChildAt(1);
        search.setText("JUD");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // Searching "JUD" leaves one label, Perjudian, so the search ignores case and matches
        // inside a name.
        assertEquals(1, labels.getAdapter().getItemCount());
        labels.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup screen = (ViewGroup) picker.findViewById(R.id.nestedSV).getParent();
        // The choose button is the last child of the group that holds nestedSV.
        Button choose = (Button) screen.getChildAt(screen.getChildCount() - 1);
        assertEquals(View.VISIBLE, choose.getVisibility());
        choose.performClick();

        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Still four items after the pick, with the picked label moved to the front.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Perjudian", text(grid.getChildAt(0)));
        // The picked label's circle is drawn faded: it is the one selected in the form.
        assertEquals(0.4f, circle(grid.getChildAt(0)).getAlpha(), 0.01f);
        assertEquals(1f, circle(grid.getChildAt(1)).getAlpha(), 0.01f);
    }

    private static View circle(View item) {
        // The circle is the first child of the item's first child; both levels must be ViewGroups
        // or the cast fails.
        return ((ViewGroup) ((ViewGroup) item).getChildAt(0)).getChildAt(0);
    }

    /**
     * Searches depth-first and returns the text of the first TextView it meets, or null if there
     * is none; an empty text is still returned and ends the search.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
