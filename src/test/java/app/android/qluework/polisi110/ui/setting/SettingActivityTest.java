/*
 * Tests the settings screen against a local backend: saving a new name and avatar, changing the
 * password, logging out, and the about, notification and EULA screens. Each test signs in as a
 * manager and reaches settings through main's profile tab with openSettings, which also stores
 * main for later use. Server-side effects are checked by direct OkHttp calls carrying the stored
 * bearer token. Screen text is checked by walking the view tree with texts, and shows polls that
 * text until it appears.
 */
package app.android.qluework.polisi110.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AccountLayoutBinding;
import app.android.qluework.polisi110.binding.BaseSettingLogoutBinding;
import app.android.qluework.polisi110.binding.FragmentEditPasswordBinding;
import app.android.qluework.polisi110.binding.SettingEditBinding;
import app.android.qluework.polisi110.binding.SettingsBaseBinding;
import app.android.qluework.polisi110.chat.task.TaskListFragment;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;
import app.android.qluework.polisi110.ui.previewphoto.PreviewPhotoActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private BackendServer server;
    private Application app;
    /**
     * Set by openSettings and null until it runs, so any test that uses main must call
     * openSettings first.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        app = RuntimeEnvironment.getApplication();
        Host.signIn("manager@polda.test", "manager123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theAccountIsSavedWithANewNameAndAvatarAndTheProfileShowsIt() throws Exception {
        // The intent is kept rather than launched inside openSettings, because main later receives
        // the settings result keyed by this same intent.
        Intent settings = openSettings();
        FragmentActivity setting = (FragmentActivity) Host.launch(settings);
        setting.findViewById(R.id.btn_account).performClick();
        Host.follow(setting);
        SettingEditBinding account = DataBindingUtil.getBinding(setting.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView());

        account.nameInput.setText("Andi Wijaya Putra");
        Host.follow(setting);
        // The error sits on the TextInputLayout two parents above the edit text; follow runs first
        // so validation has finished before the check.
        assertNull(((TextInputLayout) account.emailInput.getParent().getParent()).getError());

        account.avatar.performClick();
        // The preview screen is not run: its result is faked with the Files from photo(), under
        // the extra key AppConstants.firstValue.
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewPhotoActivity.class.getName(), preview.getComponent().getClassName());
        shadowOf(setting).receiveResult(preview, Activity.RESULT_OK, new Intent().putExtra(AppConstants.firstValue, photo()));
        account.saveButton.performClick();
        Host.follow(setting);

        // User 101 is read back from the backend; the picture URL must point at the local server's
        // media path, which shows that the avatar was uploaded and not only stored on the device.
        JsonObject user = user("101");
        assertEquals("Andi Wijaya Putra", user.get("name").getAsString());
        assertTrue(user.get("picture_url").getAsString().startsWith("http://127.0.0.1:" + server.port() + "/media-polda/"));

        // Settings is finished first so its result code and intent are final before they go to
        // main.
        setting.finish();
        shadowOf(main).receiveResult(settings, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        Host.follow(main);
        // texts collects every TextView under main's fragment container, so a match anywhere there
        // shows that the profile now shows the new name.
        assertTrue(texts(main.findViewById(R.id.fragment_container), new ArrayList<>()).contains("Andi Wijaya Putra"));
    }

    @Test
    public void aNewPasswordLogsOutAndThenLogsIn() throws Exception {
        FragmentActivity setting = (FragmentActivity) Host.launch(openSettings());
        setting.findViewById(R.id.btn_password).performClick();
        Host.follow(setting);
        FragmentEditPasswordBinding password = DataBindingUtil.getBinding(setting.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView());

        password.oldPasswordInput.setText("salah1234");
        password.newPasswordInput.setText("rahasia99");
        password.retypePasswordInput.setText("rahasia99");
        Host.follow(setting);
        password.submitButton.performClick();
        // With the wrong old password, the expected text is the two strings joined by one space;
        // shows polls because the message appears only after the server answers.
        assertTrue(shows(setting, setting.getString(R.string.basic_invalid_reset_pass) + " " + setting.getString(R.string.invalid_old_password)));

        password.oldPasswordInput.setText("manager123");
        Host.follow(setting);
        password.submitButton.performClick();
        // With the right old password the app goes to LoginActivity and the stored session is
        // cleared; signing in again with the new password uses the changed credentials.
        assertEquals(LoginActivity.class, Host.follow(setting).getClass());
        assertFalse(Preferences.haveLogedIn());
        Host.signIn("manager@polda.test", "rahasia99");
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        FragmentActivity setting = (FragmentActivity) Host.launch(openSettings());
        // The token is read before logout clears the preferences; sending it afterwards must give
        // 401 from the server.
        String token = Preferences.getToken().getToken();
        SettingsBaseBinding menu = DataBindingUtil.getBinding(setting.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView());
        menu.layoutThird.performClick();
        Host.follow(setting);
        // The first child of the dialog's content view is the root bound by
        // BaseSettingLogoutBinding.
        BaseSettingLogoutBinding dialog = DataBindingUtil.getBinding(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        dialog.positiveButton.performClick();

        assertEquals(LoginActivity.class, Host.follow(setting).getClass());
        assertFalse(Preferences.haveLogedIn());
        Request request = new Request.Builder().url(server.baseUrl() + "v2/companies/1/users/101").header("Authorization", "Bearer " + token).build();
        assertEquals(401, new OkHttpClient().newCall(request).execute().code());
    }

    @Test
    public void aboutNotificationSwitchesAndEulaShow() throws Exception {
        FragmentActivity setting = (FragmentActivity) Host.launch(openSettings());
        setting.findViewById(R.id.btn_about_app).performClick();
        Host.follow(setting);
        assertTrue(texts(setting.getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(text -> text.startsWith("Rilis Production: Jumat, 29 Januari 2021")));

        // Popping the back stack returns to the menu, so the notification button can be clicked.
        setting.getSupportFragmentManager().popBackStackImmediate();
        setting.findViewById(R.id.btn_set_notification).performClick();
        Host.follow(setting);
        // The first child of the notification fragment's root is taken as the reports switch, and
        // it starts checked.
        CompoundButton reports = (CompoundButton) ((ViewGroup) setting.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()).getChildAt(0);
        assertTrue(reports.isChecked());
        reports.performClick();
        Host.follow(setting);
        assertFalse(reports.isChecked());
        // Opened again, the switch is as the user left it.
        FragmentActivity again = (FragmentActivity) Host.launch(setting.getIntent());
        again.findViewById(R.id.btn_set_notification).performClick();
        Host.follow(again);
        assertFalse(((CompoundButton) ((ViewGroup) again.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()).getChildAt(0)).isChecked());

        // Uses the main stored by openSettings; the EULA activity is checked through the URL that
        // the WebView's shadow last loaded.
        AccountLayoutBinding profile = DataBindingUtil.getBinding(((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(TaskListFragment.TAG).getView());
        profile.containerLayout.performClick();
        Activity eula = Host.launch(shadowOf(app).getNextStartedActivity());
        assertEquals("https://files.example/EULA_ANDROID.html", shadowOf((WebView) eula.findViewById(R.id.webview_eula)).getLastLoadedUrl());
    }

    /** Main's profile tab, then its settings button; returns the intent that opens the settings. */
    private Intent openSettings() throws Exception {
        // main's profile button must be followed before the profile fragment can be found under
        // TaskListFragment.TAG and its icon clicked.
        MainActivity.launch(app);
        main = Host.launch(shadowOf(app).getNextStartedActivity());
        main.findViewById(R.id.profile).performClick();
        Host.follow(main);
        AccountLayoutBinding profile = DataBindingUtil.getBinding(((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(TaskListFragment.TAG).getView());
        profile.iconImage.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** A picture picked from the gallery, as the preview screen hands it back. */
    private Files photo() throws Exception {
        // Writes a tiny file into the cache folder; the returned Files carries only its path and
        // the type "image".
        File file = new File(app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        Files photo = new Files();
        photo.setFile(file.getPath());
        photo.setType("image");
        return photo;
    }

    private JsonObject user(String id) throws Exception {
        // The token is read at call time, so the request uses the session that is current at that
        // moment.
        Request request = new Request.Builder().url(server.baseUrl() + "v2/companies/1/users/" + id)
                .header("Authorization", "Bearer " + Preferences.getToken().getToken()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        // Returns the "data" object of the response body.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    /** Whether the text comes up on the screen within a few seconds (a snackbar stays 3 s). */
    private static boolean shows(Activity activity, String text) throws Exception {
        // Polls up to 100 times 50 ms apart, about 5 s, and idles the main looper each time so
        // posted UI work runs; the text is checked once more after the loop.
        for (int i = 0; i < 100 && !texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains(text);
    }

    /**
     * Depth-first, in view order; it appends to and returns the same list, so callers pass a new
     * list each time.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
