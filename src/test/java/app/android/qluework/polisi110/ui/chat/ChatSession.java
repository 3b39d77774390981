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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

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

    /** Another participant posts a comment to the chat server from their own device (README's curl line). */
    public static void post(BackendServer server, JSONObject comment) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/qiscus/post_comment").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("comment", comment).toString().getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new AssertionError("Comment not posted: " + connection.getResponseCode());
        }
    }

    /** A text comment from another participant. */
    public static void arrive(BackendServer server, long roomId, String senderId, String text) throws Exception {
        post(server, new JSONObject().put("roomId", roomId).put("senderEmail", senderId).put("message", text));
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
