// Stand-in for Qiscus chat-core's QiscusApi: the client of the chat server stand-in (ChatServer,
// served by the backend stand-in under /qiscus/). A comment it sends, and one from someone else
// that the sync service fetches, is delivered on EventBus and to the listeners as the SDK would.
package com.qiscus.sdk.chat.core.data.remote;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.QiscusCoreChatConfig;
import com.qiscus.sdk.chat.core.data.local.QiscusCacheManager;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class QiscusApi {
    private static final Type ACCOUNTS = new TypeToken<List<QiscusAccount>>() { }.getType();
    private static final Type ROOMS = new TypeToken<List<QiscusChatRoom>>() { }.getType();
    private static final Type COMMENTS = new TypeToken<List<QiscusComment>>() { }.getType();
    private static QiscusApi instance;
    private final Application app = QiscusCore.getApps();
    // Times travel as milliseconds.
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();

    // One client for each app start (QiscusCore.setup).
    public static synchronized QiscusApi getInstance() {
        if (instance == null || instance.app != QiscusCore.getApps()) {
            instance = new QiscusApi();
        }
        return instance;
    }

    public Observable<QiscusAccount> loginOrRegister(String email, String password, String username, String avatarUrl) {
        return Observable.fromCallable(() -> call(QiscusAccount.class, "login_or_register",
                "email", email, "password", password, "username", username, "avatar_url", avatarUrl));
    }

    public Observable<QiscusAccount> updateProfile(String username, String avatarUrl) {
        return Observable.fromCallable(() -> call(QiscusAccount.class, "update_profile", "username", username, "avatar_url", avatarUrl));
    }

    public Observable<List<QiscusAccount>> getUsers(String query, long page, long limit) {
        return Observable.fromCallable(() -> call(ACCOUNTS, "users", "query", query, "page", page, "limit", limit));
    }

    public Observable<QiscusChatRoom> chatUser(String userId, JSONObject options) {
        // The options argument goes nowhere: only user_id is sent, while the SDK sends the options
        // with the request.
        return Observable.fromCallable(() -> call(QiscusChatRoom.class, "chat_user", "user_id", userId));
    }

    public Observable<QiscusChatRoom> createGroupChat(String name, List<String> userIds, String avatarUrl, JSONObject options) {
        // The options argument goes nowhere: only name, participants and avatar_url are sent,
        // while the SDK sends the options with the request.
        return Observable.fromCallable(() -> call(QiscusChatRoom.class, "create_room", "name", name, "participants", userIds, "avatar_url", avatarUrl));
    }

    public Observable<QiscusChatRoom> addParticipants(long roomId, List<String> userIds) {
        return Observable.fromCallable(() -> call(QiscusChatRoom.class, "add_participants", "room_id", roomId, "participants", userIds));
    }

    public Observable<QiscusChatRoom> removeParticipants(long roomId, List<String> userIds) {
        return Observable.fromCallable(() -> call(QiscusChatRoom.class, "remove_participants", "room_id", roomId, "participants", userIds));
    }

    public Observable<QiscusChatRoom> updateChatRoom(long roomId, String name, String avatarUrl, JSONObject options) {
        // The options argument goes nowhere: only room_id, name and avatar_url are sent, while the
        // SDK sends the options with the request.
        return Observable.fromCallable(() -> call(QiscusChatRoom.class, "update_room", "room_id", roomId, "name", name, "avatar_url", avatarUrl));
    }

    public Observable<QiscusChatRoom> getChatRoomInfo(long roomId) {
        return Observable.fromCallable(() -> call(QiscusChatRoom.class, "room", "room_id", roomId));
    }

    public Observable<List<QiscusChatRoom>> getAllChatRooms(boolean showParticipant, boolean showRemoved, boolean showEmpty, int page, int limit) {
        // showParticipant and showRemoved are never sent, while the SDK passes both to the server
        // as request parameters.
        return Observable.fromCallable(() -> call(ROOMS, "rooms", "show_empty", showEmpty, "page", page, "limit", limit));
    }

    // Up to limit comments of the room older than messageId (all when messageId <= 0), newest first.
    public Observable<List<QiscusComment>> getPreviousMessagesById(long roomId, int limit, long messageId) {
        return Observable.fromCallable(() -> call(COMMENTS, "comments", "room_id", roomId, "limit", limit, "last_comment_id", messageId));
    }

    // The server stores the comment under a new id; it is delivered here at once.
    public Observable<QiscusComment> sendMessage(QiscusComment message) {
        return Observable.fromCallable(() -> deliver(post(message)));
    }

    // Uploads the file to the chat server, which the comment's url then points at, and sends the comment.
    public Observable<QiscusComment> sendFileMessage(QiscusComment message, File file, ProgressListener progressListener) {
        return Observable.fromCallable(() -> {
            String url;
            try (InputStream in = new FileInputStream(file)) {
                url = request("upload?name=" + URLEncoder.encode(file.getName(), "UTF-8"), in, file.length(), progressListener).getAsString();
            }
            JSONObject payload = new JSONObject(message.getExtraPayload());
            message.setAttachmentUrl(url, payload.optString("caption"), payload.optString("file_name"));
            return deliver(post(message));
        });
    }

    public Observable<List<QiscusComment>> deleteComments(List<String> commentUniqueIds, boolean isHardDelete) {
        // isHardDelete reaches only the delete listener, and the chat server removes the comments
        // either way, while the SDK sends the flag with the delete request.
        return Observable.fromCallable(() -> deliverDeleted(call(COMMENTS, "delete_comments", "unique_ids", commentUniqueIds), isHardDelete));
    }

    public Observable<File> downloadFile(String url, String fileName, ProgressListener progressListener) {
        return Observable.fromCallable(() -> {
            URLConnection connection = new URL(url).openConnection();
            long length = connection.getContentLength();
            File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    done += count;
                    if (length > 0) {
                        progressListener.onProgress(done * 100 / length);
                    }
                }
            }
            return file;
        });
    }

    // Sent in the background, as the SDK's realtime connection does.
    void markAsRead(long roomId, long commentId) {
        Observable.fromCallable(() -> call(Object.class, "read", "room_id", roomId, "comment_id", commentId))
                .subscribeOn(Schedulers.io())
                .subscribe(answer -> { }, error -> Log.w("QiscusApi", "Read mark not sent: " + error));
    }

    // QiscusCore's sync service: the comments of the user's rooms posted since the last sync are
    // fetched in the background, and those from others delivered.
    public void sync() {
        Observable.fromCallable(() -> this.<List<QiscusComment>>call(COMMENTS, "sync"))
                .flatMap(Observable::from)
                .filter(comment -> !comment.isMyComment())
                .subscribeOn(Schedulers.io())
                .subscribe(this::deliver, error -> Log.w("QiscusApi", "Sync failed: " + error));
    }

    // Where the chat server is: the stand-in's "server" setting, by default the backend stand-in
    // on this machine (README).
    private String server() {
        return app.getSharedPreferences("qiscus", Context.MODE_PRIVATE).getString("server", "http://127.0.0.1:8110/qiscus/");
    }

    // A call of the chat server: a JSON body of the signed-in user and the name/value pairs.
    private <T> T call(Type type, String name, Object... pairs) throws IOException {
        JsonObject body = new JsonObject();
        QiscusAccount account = QiscusCore.getQiscusAccount();
        if (account != null) {
            body.addProperty("user", account.getEmail());
        }
        for (int i = 0; i < pairs.length; i += 2) {
            body.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        return gson.fromJson(request(name, new ByteArrayInputStream(bytes), bytes.length, total -> { }), type);
    }

    // POSTs the stream to the server; an error answer's message is thrown.
    private JsonElement request(String path, InputStream in, long length, ProgressListener progressListener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server() + path).openConnection();
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(length);
        try (OutputStream out = connection.getOutputStream()) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
                done += count;
                progressListener.onProgress(done * 100 / Math.max(1, length));
            }
        }
        boolean ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        try (Reader reader = new InputStreamReader(ok ? connection.getInputStream() : connection.getErrorStream(), StandardCharsets.UTF_8)) {
            JsonElement answer = JsonParser.parseReader(reader);
            if (!ok) {
                throw new IOException(answer.getAsJsonObject().get("message").getAsString());
            }
            return answer;
        }
    }

    private QiscusComment post(QiscusComment comment) throws IOException {
        return call(QiscusComment.class, "post_comment", "comment", comment);
    }

    // Posts the comment on EventBus. A comment from someone else also goes to the push listener,
    // unless its room is open on screen.
    private QiscusComment deliver(QiscusComment comment) {
        EventBus.getDefault().post(new QiscusCommentReceivedEvent(comment));
        Pair<Boolean, Long> openRoom = QiscusCacheManager.getInstance().getLastChatActivity();
        QiscusCoreChatConfig.NotificationListener listener = QiscusCore.getChatConfig().getNotificationListener();
        if (listener != null && !comment.isMyComment() && !(openRoom.first && openRoom.second == comment.getRoomId())) {
            listener.onHandlePushNotification(app, comment);
        }
        return comment;
    }

    // Comments of someone else deleted from the signed-in user's rooms go to the delete listener.
    private List<QiscusComment> deliverDeleted(List<QiscusComment> deleted, boolean hardDelete) {
        List<QiscusComment> others = new ArrayList<>();
        for (QiscusComment comment : deleted) {
            if (!comment.isMyComment() && isMyRoom(comment.getRoomId())) {
                others.add(comment);
            }
        }
        QiscusCoreChatConfig.DeleteCommentListener listener = QiscusCore.getChatConfig().getDeleteCommentListener();
        if (listener != null && !others.isEmpty()) {
            listener.onHandleDeletedCommentNotification(app, others, hardDelete);
        }
        return deleted;
    }

    private boolean isMyRoom(long roomId) {
        QiscusAccount account = QiscusCore.getQiscusAccount();
        if (account != null) {
            for (QiscusRoomMember member : getChatRoomInfo(roomId).toBlocking().first().getMember()) {
                if (member.getEmail().equals(account.getEmail())) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface ProgressListener {
        void onProgress(long total);
    }
}
