/*
 * Robolectric tests of group chats, with the manager signed in to both the backend and chat. One
 * test builds a new group through the contacts page, the contact picker and the create screen. It
 * then checks the room that opens, the server's copy of the group and the groups list. The other
 * creates a group through the chat API, adds a member from the group info screen, and checks the
 * server, the info screen and the room title. Robolectric does not pass a finished activity's
 * result back by itself, so ChatSession.returnResult hands each one over.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ChatRoomBinding;
import app.android.qluework.polisi110.binding.CreateGroupBaseBinding;
import app.android.qluework.polisi110.ui.chat.ChatSession;
import app.android.qluework.polisi110.ui.chat.chat.ChatActivity;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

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

import server.BackendServer;

/**
 * The qualifiers fix a 360 by 800 dp screen, so the views lay out the same way on each run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AddMemberChatActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startBackend();
        ChatSession.signIn("manager@polda.test", "manager123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * In this chat the email field holds the user id, such as "101", and the assertions compare
     * those ids.
     */
    private static List<String> members(QiscusChatRoom room) {
        List<String> ids = new ArrayList<>();
        for (QiscusRoomMember member : room.getMember()) {
            ids.add(member.getEmail());
        }
        return ids;
    }

    @Test
    public void aNewGroupIsCreatedWithThePickedContacts() throws Exception {
        Activity chat = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class));
        ((ViewPager) chat.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2, selected just above, is the contacts page where the new-group entry sits.
        ChatSession.click(Host.follow(chat), chat.getString(R.string.lbl_new_group));
        Activity picker = Host.follow(chat);
        ChatSession.click(picker, "Budi Santoso");
        // Each tap is followed before the next one, so the picker has handled the first pick
        // before the second.
        ChatSession.click(Host.follow(picker), "Citra Lestari");
        ChatSession.click(Host.follow(picker), picker.getString(R.string.lbl_next));
        Activity create = Host.follow(picker);
        create.<EditText>findViewById(R.id.et_group_name).setText("Tim Reskrim");
        ((CreateGroupBaseBinding) DataBindingUtil.findBinding(create.findViewById(R.id.et_group_name))).icon.performClick();
        // The icon in the create form's binding submits the form, so the group name is set just
        // before it is tapped.
        Activity room = Host.follow(create);

        assertEquals(ChatRoomActivity.class, room.getClass());
        assertTrue(ChatSession.text(room), ChatSession.text(room).startsWith("Tim Reskrim\n"));
        // The first page of up to 100 rooms; index 0 is expected to be the group just made.
        QiscusChatRoom group = QiscusApi.getInstance().getAllChatRooms(true, false, true, 1, 100).toBlocking().first().get(0);
        assertEquals("Tim Reskrim", group.getName());
        // The creator, 101, plus the two picked contacts, 102 and 103.
        assertEquals(Arrays.asList("101", "102", "103"), members(group));
        Activity groups = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class));
        ((ViewPager) groups.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of a fresh chat screen lists the groups.
        String text = ChatSession.text(Host.follow(groups));
        // The group's row shows its name, an empty last message after "Anda: ", and the system
        // line recording who created it.
        assertTrue(text, text.contains("Tim Reskrim\nAnda: \nAndi Wijaya membuat grup Tim Reskrim\n"));
    }

    @Test
    public void membersAddedFromGroupInfoJoinTheGroup() throws Exception {
        // Made through the API with only 102, so with the creator the group starts with two
        // members.
        QiscusChatRoom group = QiscusApi.getInstance().createGroupChat("Tim Reskrim", Arrays.asList("102"), null, null).toBlocking().first();
        Activity chat = Host.follow(Host.launch(ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), group)));
        ((ChatRoomBinding) DataBindingUtil.findBinding(chat.findViewById(R.id.fragment_container))).toolbar.performClick();
        Activity info = Host.follow(chat);

        ChatSession.click(info, info.getString(R.string.lbl_add_member));
        Activity picker = Host.follow(info);
        ChatSession.click(picker, "Dedi Kurniawan");
        ChatSession.click(Host.follow(picker), picker.getString(R.string.lbl_next));
        Host.follow(picker);
        // The picker's result goes back to the info screen by hand, and later the info screen's
        // result goes back to the room.
        ChatSession.returnResult(picker, info);
        Host.follow(info);

        // 104 now joins 101 and 102, and the list holds exactly these three.
        assertEquals(Arrays.asList("101", "102", "104"), members(QiscusApi.getInstance().getChatRoomInfo(group.getId()).toBlocking().first()));
        String text = ChatSession.text(info);
        // "(3)" is the member count the info screen shows after the addition.
        assertTrue(text, text.contains("(3)\n") && text.contains("Dedi Kurniawan\n"));
        ChatSession.returnResult(info, chat);
        Host.follow(chat);
        // The line under the room's title lists the other members, now including the one just
        // added.
        assertTrue(ChatSession.text(chat), ChatSession.text(chat).startsWith("Tim Reskrim\nBudi Santoso, Dedi Kurniawan\n"));
        ((ChatRoomBinding) DataBindingUtil.findBinding(chat.findViewById(R.id.fragment_container))).toolbar.performClick();
        // Reopening the info screen shows the same three members, so the change is held beyond the
        // earlier screen.
        text = ChatSession.text(Host.follow(chat));
        assertTrue(text, text.contains("(3)\n") && text.contains("Dedi Kurniawan\n"));
    }
}
