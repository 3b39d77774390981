/*
 * Robolectric test of the chat home screen with the manager signed in. Before the screen opens,
 * user 102 posts a message to the one-to-one room through the chat server. The room list should
 * then show that sender's name followed by the message. The test then moves to the contacts page
 * and opens a contact's card, checking its level, position, division and email. Finally it uses
 * the send-message action to open a one-to-one room with that contact.
 */
package app.android.qluework.polisi110.ui.chat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ui.chat.ChatSession;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;
import app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactActivity;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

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
    public void roomsAreListedAndAContactOpensAOneToOneChat() throws Exception {
        ChatSession.signIn("manager@polda.test", "manager123");
        // Gets the one-to-one room with user 102, who is shown on screen as Budi Santoso.
        QiscusChatRoom room = QiscusApi.getInstance().chatUser("102", null).toBlocking().first();
        ChatSession.arrive(server, room.getId(), "102", "Siap, laporan sudah masuk");

        Activity chat = Host.follow(Host.launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)));
        String rooms = ChatSession.text(chat);
        // The row shows the other participant's name, with the latest message on the line below.
        assertTrue(rooms, rooms.contains("Budi Santoso\nSiap, laporan sudah masuk"));

        ((ViewPager) chat.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2, selected just above, holds the contacts list.
        ChatSession.click(Host.follow(chat), "Dedi Kurniawan");
        Activity contact = Host.follow(chat);
        assertEquals(DetailContactActivity.class, contact.getClass());
        String card = ChatSession.text(contact);
        // Each row of the card is a label followed by its value, one line each.
        assertTrue(card, card.contains(contact.getString(R.string.lbl_level) + "\nExecutor\n"
                + contact.getString(R.string.lbl_position) + "\nKanit Laka\n"
                + contact.getString(R.string.lbl_division) + "\nLantas\n"
                + contact.getString(R.string.lbl_email) + "\nlantas@polda.test\n"));

        ChatSession.click(contact, contact.getString(R.string.lbl_send_message));
        Activity opened = Host.follow(contact);
        assertEquals(ChatRoomActivity.class, opened.getClass());
        // The room's first line, its title, is the contact's name.
        assertTrue(ChatSession.text(opened), ChatSession.text(opened).startsWith("Dedi Kurniawan\n"));
    }
}
