/*
 * Drives the group info screen of a chat group end to end against a local backend, reaching it the
 * way a user does: the setup signs in as the manager, creates a two-member group through the
 * Qiscus API, opens its chat room and taps the toolbar. Each test acts on the screen through its
 * data binding and checks the outcome by fetching the room again from the server, so assertions
 * see what was saved rather than what is displayed. Results meant for the chat room are handed
 * back with ChatSession.returnResult before the room's own text is checked.
 */
package app.android.qluework.polisi110.ui.chat.groupinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ChatGroupInfoBinding;
import app.android.qluework.polisi110.binding.ChatRoomBinding;
import app.android.qluework.polisi110.binding.GroupInfoBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.chat.ChatSession;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;
import app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactActivity;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GroupInfoActivityTest {

    private BackendServer server;
    private QiscusChatRoom group;
    private Activity chat;
    private Activity info;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test, stopped in tearDown, so a group created here does not carry
        // into the next test.
        server = Host.startBackend();
        ChatSession.signIn("manager@polda.test", "manager123");
        // The group is created with members 102 and 103; the leave test expects exactly these two
        // after the manager leaves, so the creator is a member as well.
        group = QiscusApi.getInstance().createGroupChat("Tim Reskrim", Arrays.asList("102", "103"), null, null).toBlocking().first();
        chat = Host.follow(Host.launch(ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), group)));
        ((ChatRoomBinding) DataBindingUtil.findBinding(chat.findViewById(R.id.fragment_container))).toolbar.performClick();
        info = Host.follow(chat);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks the binding up from its tv_member view on every call, so it always reads the screen's
     * current binding.
     */
    private GroupInfoBinding screen() {
        return DataBindingUtil.findBinding(info.findViewById(R.id.tv_member));
    }

    /**
     * A blocking fetch from the backend, run anew on each call so every assertion sees the saved
     * state rather than a cached room.
     */
    private QiscusChatRoom room() {
        return QiscusApi.getInstance().getChatRoomInfo(group.getId()).toBlocking().first();
    }

    /**
     * Member identifiers as the server returns them in the email field, in server order, for
     * example [101, 102] once member 103 is removed.
     */
    private List<String> members() {
        List<String> ids = new ArrayList<>();
        for (QiscusRoomMember member : room().getMember()) {
            ids.add(member.getEmail());
        }
        return ids;
    }

    @Test
    public void editingSavesTheNamePhotoAndRemovedMembers() throws Exception {
        // The subtitle is tapped twice: here to begin editing and, after the changes, again to
        // save them, which the server-side assertions below depend on.
        screen().subtitleText.performClick();
        Host.follow(info);
        screen().searchInput.setText("Tim Buser");
        // A three-byte file in the cache directory is the picked image; its content is never
        // checked, only that an avatar URL on the local server results.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "grup.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        Files picked = new Files();
        picked.setFile(photo.getPath());
        picked.setName(photo.getName());
        picked.setType("image");
        screen().avatarImage.performClick();
        // The avatar tap also starts an activity from the application context; it is drained here
        // so the next call returns the picker started for a result from the info screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult media = shadowOf(info).getNextStartedActivityForResult();
        // Delivers the picked file back as the picker would, with RESULT_OK and the file under
        // AppConstants.firstValue.
        shadowOf(info).receiveResult(media.intent, Activity.RESULT_OK, new Intent().putExtra(AppConstants.firstValue, picked));
        // Adapter position 2 is the third member row; since the saved members must be 101 and 102,
        // tapping this row's icon removes member 103.
        ChatGroupInfoBinding citra = DataBindingUtil.getBinding(screen().memberList.findViewHolderForAdapterPosition(2).itemView);
        citra.icon.performClick();
        screen().subtitleText.performClick();
        Host.follow(info);

        assertEquals("Tim Buser", room().getName());
        // The URL is the assertion message so a failure shows it; it must point at this test
        // server's port, meaning the upload went to this backend.
        assertTrue(room().getAvatarUrl(), room().getAvatarUrl().startsWith("http://127.0.0.1:" + server.port() + "/"));
        assertEquals(Arrays.asList("101", "102"), members());
        // Passes the info screen's result to the chat room, whose text must then begin with the
        // new name followed by a member's name, each on its own line.
        ChatSession.returnResult(info, chat);
        Host.follow(chat);
        assertTrue(ChatSession.text(chat), ChatSession.text(chat).startsWith("Tim Buser\nBudi Santoso\n"));
    }

    @Test
    public void aMemberOpensTheirContactCard() throws Exception {
        // Tapping a member's name row opens that member's contact card.
        ChatSession.click(info, "Budi Santoso");
        Activity contact = Host.follow(info);

        assertEquals(DetailContactActivity.class, contact.getClass());
        String card = ChatSession.text(contact);
        // The card must show the member's position and email, each followed by a line break.
        assertTrue(card, card.contains("Penyidik\n") && card.contains("executor@polda.test\n"));
    }

    @Test
    public void leavingTheGroupClosesItsRoom() throws Exception {
        // Tapping addButton brings up the dialog tagged leave-group that is looked up below.
        screen().addButton.performClick();
        Host.follow(info);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) info).getSupportFragmentManager().findFragmentByTag("leave-group");
        // The button labelled with R.string.lbl_exit is searched in the dialog's own window, since
        // dialog views are not under the activity's view tree.
        ChatSession.click(dialog.getDialog().getWindow().getDecorView(), info.getString(R.string.lbl_exit));
        Host.follow(info);
        ChatSession.returnResult(info, chat);
        Host.follow(chat);

        // After leaving, only the two invited members remain on the server, and both the info
        // screen and the chat room are finishing.
        assertEquals(Arrays.asList("102", "103"), members());
        assertTrue(info.isFinishing());
        assertTrue(chat.isFinishing());
    }
}
