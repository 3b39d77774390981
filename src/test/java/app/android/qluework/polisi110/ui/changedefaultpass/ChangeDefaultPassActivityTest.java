/*
 * Robolectric test of the forced password change. Logging in with the default password raises a
 * dialog whose continue button opens ChangeDefaultPassActivity. The new password is typed twice
 * and submitted, and continuing on the success dialog closes that screen. The same login screen is
 * then reused to show that the old password no longer gets past it, while the new one reaches the
 * showcase.
 */
package app.android.qluework.polisi110.ui.changedefaultpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ChangePassBinding;
import app.android.qluework.polisi110.binding.LoginBinding;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.showcase.ShowcaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeDefaultPassActivityTest {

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
    public void theDefaultPasswordIsChangedThenTheNewOneLogsIn() throws Exception {
        LoginActivity.start(RuntimeEnvironment.getApplication());
        Activity login = Host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        logIn(login, "baru@polda.test", "DEFAULT_PASSWORD");
        // The latest dialog is the one this login just raised.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        Activity change = Host.follow(login);
        assertEquals(ChangeDefaultPassActivity.class, change.getClass());

        // The change screen's binding comes from the first child of the content view, where its
        // layout is inflated.
        ChangePassBinding binding = DataBindingUtil.getBinding(((ViewGroup) change.findViewById(android.R.id.content)).getChildAt(0));
        binding.newPassEdit.setText("rahasia77");
        binding.retypePassEdit.setText("rahasia77");
        change.findViewById(R.id.btn_changePass).performClick();
        Host.follow(change);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals(change.getString(R.string.success_change_deafult_pass_title),
                ((android.widget.TextView) success.findViewById(R.id.tv_title)).getText().toString());
        success.findViewById(R.id.btn_continue).performClick();
        // Continuing on the success dialog finishes the change screen.
        assertTrue(change.isFinishing());

        // A rejected login starts nothing, so the activity that comes back is the login screen
        // itself.
        assertEquals(LoginActivity.class, logIn(login, "baru@polda.test", "DEFAULT_PASSWORD").getClass());
        assertEquals(ShowcaseActivity.class, logIn(login, "baru@polda.test", "rahasia77").getClass());
    }

    /**
     * Fills the login form through its binding, taps the button and returns the activity
     * Host.follow yields, which the caller checks by class.
     */
    private static Activity logIn(Activity login, String email, String password) throws Exception {
        LoginBinding binding = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        binding.emailInput.setText(email);
        binding.passwordInput.setText(password);
        binding.loginButton.performClick();
        return Host.follow(login);
    }
}
