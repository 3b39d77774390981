/*
 * Exercises the login screen against a fresh backend. A first login as an executor reaches the
 * showcase screen and stores the profile and the division's labels in the local database, while
 * repeated wrong passwords show dialogs. setUp starts the screen and keeps it in a field. logIn
 * fills the two fields through the screen's data binding, taps login and returns the activity that
 * was reached. labels reads the stored label names straight from the SQLite file.
 */
package app.android.qluework.polisi110.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.LoginBinding;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.ui.showcase.ShowcaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        LoginActivity.start(RuntimeEnvironment.getApplication());
        // LoginActivity.start only queues an intent on the application, and the intent is launched
        // here.
        login = Host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFirstLoginOpensTheShowcaseAndKeepsTheDivisionsLabels() throws Exception {
        Activity reached = logIn("executor@polda.test", "executor123");

        assertEquals(ShowcaseActivity.class, reached.getClass());
        // Preferences now holds the executor's profile, whose id is 102.
        assertEquals("102", Preferences.getProfile().getId());
        // The names are sorted by the query, so the check does not depend on the order in which
        // they were stored.
        assertEquals(Arrays.asList("Narkoba", "Pencurian", "Penganiayaan", "Penipuan", "Perjudian"), labels());
    }

    @Test
    public void wrongPasswordsShowTheInfoDialogThenTheWaitAlert() throws Exception {
        logIn("executor@polda.test", "salah123");
        assertEquals(login.getString(R.string.lbl_login_failed_desc),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).getText().toString());
        // A failed login stores no profile.
        assertNull(Preferences.getProfile());

        logIn("executor@polda.test", "salah123");
        logIn("executor@polda.test", "salah123");
        // After three wrong passwords the right one still leaves the user on the login screen, now
        // with a dialog that has an understand button.
        Activity reached = logIn("executor@polda.test", "executor123");

        assertEquals(LoginActivity.class, reached.getClass());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_understand));
    }

    private Activity logIn(String email, String password) throws Exception {
        // The binding is looked up on the first child of the content view, the root the screen
        // inflated.
        LoginBinding binding = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        binding.emailInput.setText(email);
        binding.passwordInput.setText(password);
        binding.loginButton.performClick();
        return Host.follow(login);
    }

    private static List<String> labels() {
        List<String> names = new ArrayList<>();
        // Try-with-resources closes the cursor and then the database, even if a read fails.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("qluework.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT name FROM Label ORDER BY name", null)) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        return names;
    }
}
