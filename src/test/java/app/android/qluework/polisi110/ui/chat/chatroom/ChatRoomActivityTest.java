/*
 * Robolectric tests of a one-to-one chat room, each starting from a fresh backend with the manager
 * signed in to chat. Setup opens a room with user 102 that already holds one message from that
 * user, then opens the room screen on it. The tests type or attach through the room fragment's
 * binding and the attachment panel, and feed picker results back as Robolectric activity results.
 * They then check both the screen's text and the newest comment the chat server holds. The message
 * arrives before the screen opens, so the first test's check shows the initial load picked it up.
 */
package app.android.qluework.polisi110.ui.chat.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ChatRoomFragmentBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.chat.ChatSession;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {

    private BackendServer server;
    /**
     * The room and screen that setUp opens; theFirstMessageOfAnEmptyRoomShowsAtOnce replaces the
     * screen with one for another room.
     */
    private QiscusChatRoom room;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        ChatSession.signIn("manager@polda.test", "manager123");
        room = QiscusApi.getInstance().chatUser("102", null).toBlocking().first();
        ChatSession.arrive(server, room.getId(), "102", "Halo pak, ada laporan baru");
        activity = Host.follow(Host.launch(ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), room)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looked up afresh on each call, so it follows whichever screen the activity field holds at
     * that moment.
     */
    private ChatRoomFragmentBinding room() {
        return DataBindingUtil.getBinding(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getView());
    }

    /** The newest comment in the room, as the chat server holds it. */
    private QiscusComment last() {
        // Asks the server for a single comment of the room and takes it.
        return QiscusApi.getInstance().getPreviousMessagesById(room.getId(), 1, 0).toBlocking().first().get(0);
    }

    /** Opens the attachment panel and picks the option. */
    private ShadowActivity.IntentForResult attach(String option) throws Exception {
        // Every permission the attachment options may ask for is granted first, so no request
        // dialog stands between the tap and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        room().attachButton.performClick();
        ChatSession.click(Host.follow(activity), option);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The returned record carries the intent and request code the room used, which the test
        // answers through receiveResult.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Three bytes are enough, since the tests check only the file's path and name.
     */
    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        return file;
    }

    @Test
    public void messagesAreReadAndSent() throws Exception {
        assertTrue(ChatSession.text(activity), ChatSession.text(activity).contains("Halo pak, ada laporan baru"));

        ChatSession.arrive(server, room.getId(), "102", "Lokasi di Jl. Merdeka");
        // The reply is typed after the second message from 102 has arrived.
        room().messageInput.setText("Siap, segera meluncur");
        ChatSession.click(Host.follow(activity), activity.getString(R.string.lbl_send));
        Host.follow(activity);

        String text = ChatSession.text(activity);
        assertTrue(text, text.contains("Siap, segera meluncur\n") && text.contains("Lokasi di Jl. Merdeka\n"));
        // The sent reply, from 101, is the newest comment, coming after the arrival from 102.
        assertEquals("101", last().getSenderEmail());
        assertEquals("Siap, segera meluncur", last().getMessage());
    }

    @Test
    public void aPhotoIsSentWithItsCaption() throws Exception {
        Files photo = new Files();
        photo.setFile(file("tkp.jpg").getPath());
        photo.setType("image");
        ShadowActivity.IntentForResult media = attach(activity.getString(R.string.gallery));
        // The gallery result carries the chosen Files object under AppConstants.firstValue, typed
        // as an image with the file's path.
        shadowOf(activity).receiveResult(media.intent, Activity.RESULT_OK, new Intent().putExtra(AppConstants.firstValue, photo));

        Activity confirmation = Host.follow(activity);
        confirmation.<android.widget.EditText>findViewById(R.id.description).setText("Foto TKP");
        confirmation.findViewById(R.id.btn_send).performClick();
        // The confirmation's result is handed back to the room by hand, since Robolectric does not
        // deliver it.
        ChatSession.returnResult(confirmation, activity);
        Host.follow(activity);

        assertTrue(ChatSession.text(activity), ChatSession.text(activity).contains("Foto TKP\n"));
        assertEquals(QiscusComment.Type.IMAGE, last().getType());
        // The caption is read back from the comment's extra payload.
        assertEquals("Foto TKP", new JSONObject(last().getExtraPayload()).getString("caption"));
    }

    @Test
    public void theFirstMessageOfAnEmptyRoomShowsAtOnce() throws Exception {
        // The room with user 103 holds no messages, so the screen starts on the no_chat
        // placeholder.
        QiscusChatRoom empty = QiscusApi.getInstance().chatUser("103", null).toBlocking().first();
        activity = Host.follow(Host.launch(ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), empty)));
        assertTrue(ChatSession.text(activity).contains(activity.getString(R.string.no_chat)));

        room().messageInput.setText("Selamat pagi");
        ChatSession.click(Host.follow(activity), activity.getString(R.string.lbl_send));
        Host.follow(activity);

        String text = ChatSession.text(activity);
        // The placeholder is gone without reopening the room, so the first message took its place
        // directly.
        assertTrue(text, text.contains("Selamat pagi\n") && !text.contains(activity.getString(R.string.no_chat)));
    }

    @Test
    public void aDocumentIsSent() throws Exception {
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file("laporan.pdf").getPath());
        ShadowActivity.IntentForResult picker = attach(activity.getString(R.string.file_n_document));
        // Only the low 16 bits are compared, because a start made from a fragment carries the
        // fragment's index in the upper bits of the request code.
        assertEquals(234, picker.requestCode & 0xffff);
        assertEquals("*/*", picker.intent.getType());
        // The picked paths come back as the "SELECTED_DOCS" string list.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        Host.follow(activity);

        assertTrue(ChatSession.text(activity), ChatSession.text(activity).contains("laporan.pdf\n"));
        assertEquals(QiscusComment.Type.FILE, last().getType());
        // The file name is read back from the comment's extra payload under "file_name".
        assertEquals("laporan.pdf", new JSONObject(last().getExtraPayload()).getString("file_name"));
    }
}
