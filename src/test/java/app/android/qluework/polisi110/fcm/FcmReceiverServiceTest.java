/*
 * Feeds FcmReceiverService data messages the way Firebase does and checks their effects. A report
 * push shows the main screen's notification bubble and posts notification 11, whose tap opens that
 * report's detail with its post and notification ids. A password-reset push's tap opens login and
 * clears the login state. Repeated missed-call pushes for one room add up in notification 42 with
 * a count, and a hangup push records a rejected call event for that room. A backend is started and
 * a manager signed in before each test, and each push ends by draining the main looper.
 */
package app.android.qluework.polisi110.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.ui.detailreport.DetailReportActivity;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.qiscus.meet.QiscusMeet;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FcmReceiverServiceTest {

    private BackendServer server;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each test begins signed in, which the password-reset test then expects to be cleared.
        Host.signIn("manager@polda.test", "manager123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aReportPushShowsTheBadgeAndItsTapOpensTheReport() throws Exception {
        // launch only starts an intent, which Robolectric records; Host.launch builds the activity
        // from that recorded intent.
        MainActivity.launch(app);
        Activity main = Host.launch(shadowOf(app).getNextStartedActivity());
        Host.follow(main);

        // Arguments alternate key and value; post_id 1001 and notification_id 5 are what the
        // tapped notification must pass on.
        push("notification_type_id", "1", "priority_level", "1", "post_id", "1001", "notification_id", "5",
                "click_action", "report_detail", "title", "PolisiKu", "body", "Laporan baru: Pencurian");
        Host.follow(main);

        assertEquals(View.VISIBLE, main.findViewById(R.id.bubble_notification).getVisibility());
        Notification notification = shadowOf(notifications).getNotification(11);
        assertEquals("Laporan baru: Pencurian", shadowOf(notification).getContentText().toString());
        // A missed call's notice, shown meanwhile, keeps its own tap target.
        push("notification_type_id", "18", "priority_level", "2", "disconnect_reason", "timeout", "room_id", "41",
                "room_type", "single", "name", "Budi Santoso", "click_action", "end_call", "body", "Panggilan tak terjawab");

        // Sending the content intent and then idling the main looper lets the resulting activity
        // start be recorded.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailReportActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1001", opened.getStringExtra("post_id"));
        assertEquals("5", opened.getStringExtra("notification_id"));
    }

    @Test
    public void aPasswordResetPushLogsOutOnTap() throws Exception {
        push("notification_type_id", "7", "priority_level", "2", "notification_type_codename", "reset_password",
                "click_action", "reset_password", "title", "PolisiKu", "body", "Kata sandi Anda diatur ulang");

        // The reset push is also posted under id 11, and tapping it must open login.
        shadowOf(notifications).getNotification(11).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Tapping both opens login and clears the signed-in state.
        assertFalse(Preferences.haveLogedIn());
    }

    @Test
    public void missedCallsAreCountedPerRoomAndAHangupRejectsTheCall() throws Exception {
        // A call push without a disconnect reason is no missed call.
        push("notification_type_id", "18", "priority_level", "2", "room_id", "41", "click_action", "end_call");
        // The same map is pushed twice, so notification 42 shows the caller's name as its title
        // and "2 " before the body.
        Map<String, String> missed = data("notification_type_id", "18", "priority_level", "2", "disconnect_reason", "timeout",
                "room_id", "41", "room_type", "single", "name", "Budi Santoso", "click_action", "end_call", "body", "Panggilan tak terjawab");
        push(missed);
        push(missed);

        Notification notification = shadowOf(notifications).getNotification(42);
        assertEquals("Budi Santoso", shadowOf(notification).getContentTitle().toString());
        assertEquals("2 Panggilan tak terjawab", shadowOf(notification).getContentText().toString());

        push("notification_type_id", "19", "priority_level", "2", "disconnect_reason", "hangup", "room_id", "41", "click_action", "end_call");
        // Idling 5 seconds of main-looper time lets any handling posted with a delay run before
        // the call event is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(QiscusMeet.QiscusMeetEvent.REJECTED, QiscusMeet.getEvent());
        assertEquals("41", QiscusMeet.getEventRoomId());
    }

    /**
     * Turns alternating key and value arguments into a map and pushes it.
     */
    private void push(String... keysAndValues) throws Exception {
        push(data(keysAndValues));
    }

    /** Hands the service a data message on a thread of its own, as FCM does; what it throws fails the test. */
    private void push(Map<String, String> data) throws Exception {
        // A new service is built for each push, through Robolectric, so its create step has run
        // before messages arrive.
        FcmReceiverService service = Robolectric.buildService(FcmReceiverService.class).create().get();
        // A one-slot array lets the lambda on the other thread hand back what it threw.
        Throwable[] failure = new Throwable[1];
        Thread fcm = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        fcm.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        fcm.start();
        // join waits until handling has ended; only then is the failure slot read and the main
        // looper drained of what the service posted.
        fcm.join();
        if (failure[0] != null) throw new AssertionError(failure[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects an even number of arguments, since a trailing key without a value reads past the
     * array and throws. A repeated key keeps its last value.
     */
    private static Map<String, String> data(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) data.put(keysAndValues[i], keysAndValues[i + 1]);
        return data;
    }
}
