/*
 * Launches the app the way the home screen does and checks the first-run showcase: it shows its
 * steps through taps on frame_layout, then leads to main, and is skipped on later launches. A
 * second test checks that a recreated showcase starts again from its first step and advances from
 * there. Each test gets its own local backend.
 */
package app.android.qluework.polisi110.ui.showcase;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShowcaseActivityTest {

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
    public void theShowcaseLeadsToMainOnceAndNotAgain() throws Exception {
        // Removing the "show-showcase" preference makes the next launch behave as the first one on
        // this device.
        Host.signIn("reporter@polda.test", "reporter123");
        // a first login on this device: the showcase has not been seen
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("show-showcase").commit();

        Activity showcase = start();
        assertEquals(ShowcaseActivity.class, showcase.getClass());
        // The first four taps keep the showcase open and the fifth leads to main, so there are
        // five taps in all.
        for (int step = 0; step < 4; step++) {
            showcase.findViewById(R.id.frame_layout).performClick();
            assertEquals(ShowcaseActivity.class, Host.follow(showcase).getClass());
        }
        showcase.findViewById(R.id.frame_layout).performClick();
        assertEquals(MainActivity.class, Host.follow(showcase).getClass());

        // A second launch goes straight to main, so reaching main stored that the showcase had
        // been seen.
        assertEquals(MainActivity.class, start().getClass());
    }

    @Test
    public void aRecreatedShowcaseShowsItsFirstStepAndGoesOnFromThere() throws Exception {
        // recreate destroys the visible activity and builds a new one; controller.get returns the
        // new instance.
        ActivityController<ShowcaseActivity> controller = Robolectric.buildActivity(ShowcaseActivity.class).setup().visible();
        controller.recreate();
        ShowcaseActivity showcase = controller.get();
        assertEquals(showcase.getString(R.string.lbl_showcase_task), shownStep(showcase));
        showcase.findViewById(R.id.frame_layout).performClick();
        Host.follow(showcase);
        assertEquals(showcase.getString(R.string.lbl_showcase_report), shownStep(showcase));
    }

    /**
     * Reads the first TextView inside the frame's first child, so it depends on that nesting in
     * the layout.
     */
    private static String shownStep(Activity showcase) {
        ViewGroup frame = showcase.findViewById(R.id.frame_layout);
        return ((TextView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /**
     * Resolves the launcher intent from the package manager, so the launch goes through the
     * manifest's entry activity.
     */
    private static Activity start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Host.follow(Host.launch(launcher));
    }
}
