/*
 * Checks the incoming video call screen, which appears when a chat message carries a call payload
 * addressed to this device's push token. The setup signs in, stores the token, posts such a
 * message from member 102 through the backend and takes the activity that appears; each test then
 * answers, declines or ignores the call. Outcomes are read from QiscusMeet's started call and from
 * the rejections the backend records.
 */
package app.android.qluework.polisi110.ui.chat.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.ui.chat.ChatSession;

import com.google.gson.JsonObject;
import com.qiscus.meet.QiscusMeet;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StreamRtcActivityTest {

    private BackendServer server;
    private QiscusChatRoom room;
    private Activity call;

    /** Budi calls: his app posts the call in their room, addressed to this device's token. */
    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        ChatSession.signIn("manager@polda.test", "manager123");
        // Must equal the fcm_token inside users_token below, which is how the payload addresses
        // this device.
        Preferences.setFcmToken("token-of-this-device");
        // The one-to-one room with user 102, whose id both the payload and the posted message
        // carry.
        room = QiscusApi.getInstance().chatUser("102", null).toBlocking().first();
        JSONObject payload = new JSONObject()
                .put("call_room_id", "call-7").put("room_id", String.valueOf(room.getId())).put("sender_id", "102")
                .put("call_url", "https://meet.example/call-7").put("user_position", "Penyidik")
                .put("call_caller", new JSONObject().put("username", "budi").put("name", "Budi Santoso").put("avatar", ""))
                .put("users_token", new JSONArray().put(new JSONObject().put("fcm_token", "token-of-this-device")));
        // extraPayload is sent as a JSON string that wraps the payload object, not as a nested
        // object.
        ChatSession.post(server, new JSONObject().put("roomId", room.getId()).put("senderEmail", "102")
                .put("extraPayload", new JSONObject().put("payload", payload).toString()));
        // The call screen is started by the incoming message rather than by an activity, so null
        // is passed as the starting activity.
        call = Host.follow(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The backend's record of call rejections; the tests cast its entries to Gson JsonObject.
     */
    private List<?> rejections() {
        return server.rejectedCalls;
    }

    @Test
    public void anAnsweredCallStartsTheMeetCall() throws Exception {
        assertEquals(StreamRtcActivity.class, call.getClass());
        String text = ChatSession.text(call);
        // The caller's name and position come from call_caller and user_position in the payload,
        // one per line.
        assertTrue(text, text.contains("Budi Santoso\nPenyidik\n"));

        ((StreamRtcActivity) call).onPhoneClick(null);
        Host.follow(call);

        // The started call must be a video call in the payload's room, and its display name is the
        // signed-in user's rather than the caller's.
        assertEquals(QiscusMeet.Type.VIDEO, QiscusMeet.getStartedCall().getTypeCall());
        assertEquals(String.valueOf(room.getId()), QiscusMeet.getStartedCall().getRoomId());
        assertEquals("Andi Wijaya", QiscusMeet.getStartedCall().getDisplayName());
        assertTrue(call.isFinishing());
        // Answering records no rejection on the backend.
        assertTrue(rejections().isEmpty());
    }

    @Test
    public void aDeclinedCallIsReportedRejected() throws Exception {
        ((StreamRtcActivity) call).setRejectCall(null);
        Host.follow(call);

        // The first rejection carries the reason, the call URL from the payload and the caller's
        // id.
        JsonObject rejection = (JsonObject) rejections().get(0);
        assertEquals("rejected", rejection.get("disconnect_reason").getAsString());
        assertEquals("https://meet.example/call-7", rejection.get("call_url").getAsString());
        // toString of the Gson array gives its JSON text, here a single element 102.
        assertEquals("[\"102\"]", rejection.get("participantsId").toString());
        assertTrue(call.isFinishing());
    }

    @Test
    public void anUnansweredCallTimesOutAfterAMinute() throws Exception {
        // Advances the main looper's clock by 61 seconds, just past one minute, so the pending
        // timeout runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Host.follow(call);

        // An unanswered call is reported as a rejection with reason timeout, and the call screen
        // closes.
        assertEquals("timeout", ((JsonObject) rejections().get(0)).get("disconnect_reason").getAsString());
        assertTrue(call.isFinishing());
    }
}
