package app.android.qluework.polisi110.ui.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.android.qluework.polisi110.Host;
import app.android.qluework.polisi110.data.remote.repositories.chat.ChatUserRepository;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;


import server.BackendServer;

/**
 * What the chat jobs start from and look at: a user signed in to the backend and, as MainActivity
 * does, to chat; the other users' side of the chat; the screen's text.
 */
public final class ChatSession {

    private ChatSession() {
    }

    /** Signs in to the backend, then to chat through the app's chat login. */
    public static void signIn(String email, String password) throws InterruptedException {
        Host.signIn(email, password);
        new ChatUserRepository().login(account -> { }, Throwable::printStackTrace);
        for (int i = 0; i < 100 && !QiscusCore.hasSetupUser(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        QiscusCore.startSyncService();
    }

    /** Another user who has signed in to chat on their own device, under their name. */
    public static void known(String userId, String name) {
        QiscusApi.getInstance().loginOrRegister(userId, userId, name, null).toBlocking().first();
    }

    /** Lets the backend feed the chat server of this process, as the real one feeds Qiscus. */
    public static void feed(BackendServer server) {
        server.chatServer = (roomId, emails, added) -> (added
                ? QiscusApi.getInstance().addParticipants(Long.parseLong(roomId), emails)
                : QiscusApi.getInstance().removeParticipants(Long.parseLong(roomId), emails)).toBlocking().first();
    }

    /** A comment from another participant arrives in the room. */
    public static QiscusComment arrive(long roomId, String senderId, String text) {
        QiscusComment comment = QiscusComment.generateMessage(roomId, text);
        comment.setSenderEmail(senderId);
        return QiscusApi.getInstance().sendMessage(comment).toBlocking().first();
    }

    /** Hands the finished activity's result to the activity that started it. */
    public static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps the view that shows this text, or the nearest clickable view around it. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" in:\n" + text(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The visible text of the screen, a line each. */
    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    public static String text(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
