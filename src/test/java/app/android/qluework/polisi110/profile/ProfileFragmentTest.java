/*
 * Robolectric test of the profile tab against a fresh backend for each test. As the manager, it
 * posts two reports straight to the backend's report endpoint with the stored token, then launches
 * the main screen and switches to the profile tab. It reads the counters through the fragment's
 * data binding and the names from every TextView under the fragment. The reports are posted before
 * the screen opens, so the counters it shows are expected to include them.
 */
package app.android.qluework.polisi110.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AccountLayoutBinding;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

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
    public void profileShowsTheUserAndTheReportCounters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signing in first stores the token that report() sends.
        Host.signIn("manager@polda.test", "manager123");
        report("Dompet hilang di pasar");
        report("Motor dicuri di parkiran");
        MainActivity.launch(app);
        // Under Robolectric, MainActivity.launch only records the start on the application;
        // Host.launch builds the activity from that intent.
        Activity main = Host.launch(shadowOf(app).getNextStartedActivity());

        main.findViewById(R.id.profile).performClick();
        Host.follow(main);

        ProfileFragment profile = (ProfileFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG);
        AccountLayoutBinding binding = DataBindingUtil.getBinding(profile.getView());
        // Both posted reports count as waiting; none has moved on to process or complete.
        assertEquals("2", binding.waitingCountText.getText().toString());
        assertEquals("0", binding.processCountText.getText().toString());
        assertEquals("0", binding.completeCountText.getText().toString());
        List<String> shown = texts(profile.getView(), new ArrayList<>());
        // The whole list is the failure message, so a missing name shows everything the screen
        // held.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Andi Wijaya", "andi", "Reskrim", "Manajer")));
    }

    /**
     * Depth-first walk that adds the text of every TextView, subclasses such as buttons included,
     * in view order; visibility is not checked, so hidden views count too.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** Posts a report as the signed-in user, as the create-report screen does (E7). */
    private void report(String description) throws Exception {
        String json = "{\"label_id\":\"201\",\"description\":\"" + description + "\",\"lat\":-6.2,\"lng\":106.8,\"place\":\"Pasar\",\"address\":\"Jakarta\",\"files\":[]}";
        Request request = new Request.Builder().url(server.baseUrl() + "v2/companies/1/reports")
                .header("Authorization", "Bearer " + Preferences.getToken().getToken())
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // Runs synchronously and closes the response to release it; the status is not checked, so
        // the counter assertions are what show that both posts went through.
        new OkHttpClient().newCall(request).execute().close();
    }
}
