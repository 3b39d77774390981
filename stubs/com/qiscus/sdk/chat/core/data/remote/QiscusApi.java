// Stand-in for Qiscus chat-core's QiscusApi. No chat server can be had here, so the accounts, rooms
// and comments are kept in process, and a posted comment is delivered on EventBus as the SDK would.
package com.qiscus.sdk.chat.core.data.remote;

import android.app.Application;
import android.os.Environment;
import android.util.Pair;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.QiscusCoreChatConfig;
import com.qiscus.sdk.chat.core.data.local.QiscusCacheManager;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Observable;

public class QiscusApi {
    private static QiscusApi instance;
    private final Application app = QiscusCore.getApps();
    private final Map<String, QiscusAccount> accounts = new LinkedHashMap<>();
    private final Map<String, String> userKeys = new HashMap<>();
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    // Last read comment id, by "<user id>/<room id>".
    private final Map<String, Long> lastReadIds = new HashMap<>();
    private long lastRoomId;
    private long lastCommentId;

    // One store for each app start (QiscusCore.setup).
    public static synchronized QiscusApi getInstance() {
        if (instance == null || instance.app != QiscusCore.getApps()) {
            instance = new QiscusApi();
        }
        return instance;
    }

    public Observable<QiscusAccount> loginOrRegister(String email, String password, String username, String avatarUrl) {
        return Observable.fromCallable(() -> register(email, password, username, avatarUrl));
    }

    public Observable<QiscusAccount> updateProfile(String username, String avatarUrl) {
        return Observable.fromCallable(() -> register(myEmail(), userKeys.get(myEmail()), username, avatarUrl));
    }

    public Observable<List<QiscusAccount>> getUsers(String query, long page, long limit) {
        return Observable.fromCallable(() -> findUsers(query, page, limit));
    }

    public Observable<QiscusChatRoom> chatUser(String userId, JSONObject options) {
        return Observable.fromCallable(() -> openChat(userId));
    }

    public Observable<QiscusChatRoom> createGroupChat(String name, List<String> userIds, String avatarUrl, JSONObject options) {
        return Observable.fromCallable(() -> newGroup(name, userIds, avatarUrl));
    }

    public Observable<QiscusChatRoom> addParticipants(long roomId, List<String> userIds) {
        return Observable.fromCallable(() -> changeMembers(roomId, userIds, true));
    }

    public Observable<QiscusChatRoom> removeParticipants(long roomId, List<String> userIds) {
        return Observable.fromCallable(() -> changeMembers(roomId, userIds, false));
    }

    public Observable<QiscusChatRoom> updateChatRoom(long roomId, String name, String avatarUrl, JSONObject options) {
        return Observable.fromCallable(() -> updateRoom(roomId, name, avatarUrl));
    }

    public Observable<QiscusChatRoom> getChatRoomInfo(long roomId) {
        return Observable.fromCallable(() -> roomInfo(roomId));
    }

    public Observable<List<QiscusChatRoom>> getAllChatRooms(boolean showParticipant, boolean showRemoved, boolean showEmpty, int page, int limit) {
        return Observable.fromCallable(() -> findRooms(showEmpty, page, limit));
    }

    // Up to limit comments of the room older than messageId (all when messageId <= 0), newest first.
    public Observable<List<QiscusComment>> getPreviousMessagesById(long roomId, int limit, long messageId) {
        return Observable.fromCallable(() -> findComments(roomId, limit, messageId));
    }

    // Stores the comment under a new id and delivers it to the room's participants.
    public Observable<QiscusComment> sendMessage(QiscusComment message) {
        return Observable.fromCallable(() -> deliver(post(message)));
    }

    // Keeps a copy of the file, which the comment's url then points at, and sends the comment.
    public Observable<QiscusComment> sendFileMessage(QiscusComment message, File file, ProgressListener progressListener) {
        return Observable.fromCallable(() -> {
            File dir = new File(app.getFilesDir(), "qiscus_files");
            dir.mkdirs();
            File copy = new File(dir, UUID.randomUUID() + "_" + file.getName());
            try (InputStream in = new java.io.FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    done += count;
                    progressListener.onProgress(done * 100 / Math.max(1, file.length()));
                }
            }
            JSONObject payload = new JSONObject(message.getExtraPayload());
            message.setAttachmentUrl(copy.toURI().toString(), payload.optString("caption"), payload.optString("file_name"));
            return deliver(post(message));
        });
    }

    public Observable<List<QiscusComment>> deleteComments(List<String> commentUniqueIds, boolean isHardDelete) {
        return Observable.fromCallable(() -> deliverDeleted(delete(commentUniqueIds), isHardDelete));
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

    synchronized void markAsRead(long roomId, long commentId) {
        lastReadIds.put(myEmail() + "/" + roomId, commentId);
    }

    private String myEmail() {
        QiscusAccount account = QiscusCore.getQiscusAccount();
        if (account == null) {
            throw new IllegalStateException("No Qiscus user is set");
        }
        return account.getEmail();
    }

    private synchronized QiscusAccount register(String email, String key, String username, String avatarUrl) {
        if (userKeys.containsKey(email) && !Objects.equals(userKeys.get(email), key)) {
            throw new IllegalStateException("Wrong user key for " + email);
        }
        userKeys.put(email, key);
        // The server gives a user without an avatar an empty one, never none.
        QiscusAccount account = new QiscusAccount(email, username, avatarUrl == null ? "" : avatarUrl);
        accounts.put(email, account);
        return account;
    }

    // A participant who never signed in is known by the user id.
    private void addMember(Room room, String email) {
        if (!accounts.containsKey(email)) {
            accounts.put(email, new QiscusAccount(email, email, ""));
        }
        if (!room.members.contains(email)) {
            room.members.add(email);
        }
    }

    private Room room(long roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            throw new IllegalArgumentException("No chat room " + roomId);
        }
        return room;
    }

    private Room newRoom(String uniqueId, String name, String avatarUrl, boolean group) {
        Room room = new Room(++lastRoomId, uniqueId, group);
        room.name = name;
        room.avatarUrl = avatarUrl;
        rooms.put(room.id, room);
        return room;
    }

    private synchronized List<QiscusAccount> findUsers(String query, long page, long limit) {
        List<QiscusAccount> found = new ArrayList<>();
        String text = query == null ? "" : query.toLowerCase();
        for (QiscusAccount account : accounts.values()) {
            if (account.getUsername().toLowerCase().contains(text) || account.getEmail().toLowerCase().contains(text)) {
                found.add(account);
            }
        }
        return page(found, page, limit);
    }

    private synchronized QiscusChatRoom openChat(String userId) {
        String me = myEmail();
        String uniqueId = me.compareTo(userId) < 0 ? me + " " + userId : userId + " " + me;
        for (Room room : rooms.values()) {
            if (room.uniqueId.equals(uniqueId)) {
                return toChatRoom(room);
            }
        }
        Room room = newRoom(uniqueId, null, null, false);
        addMember(room, me);
        addMember(room, userId);
        return toChatRoom(room);
    }

    private synchronized QiscusChatRoom newGroup(String name, List<String> userIds, String avatarUrl) {
        Room room = newRoom(UUID.randomUUID().toString(), name, avatarUrl, true);
        addMember(room, myEmail());
        for (String userId : userIds) {
            addMember(room, userId);
        }
        return toChatRoom(room);
    }

    private synchronized QiscusChatRoom changeMembers(long roomId, List<String> userIds, boolean add) {
        Room room = room(roomId);
        for (String userId : userIds) {
            if (add) {
                addMember(room, userId);
            } else {
                room.members.remove(userId);
            }
        }
        return toChatRoom(room);
    }

    private synchronized QiscusChatRoom updateRoom(long roomId, String name, String avatarUrl) {
        Room room = room(roomId);
        if (name != null) {
            room.name = name;
        }
        if (avatarUrl != null) {
            room.avatarUrl = avatarUrl;
        }
        return toChatRoom(room);
    }

    private synchronized QiscusChatRoom roomInfo(long roomId) {
        return toChatRoom(room(roomId));
    }

    // The signed-in user's rooms, latest activity first.
    private synchronized List<QiscusChatRoom> findRooms(boolean showEmpty, int page, int limit) {
        String me = myEmail();
        List<QiscusChatRoom> found = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.members.contains(me) && (showEmpty || !room.comments.isEmpty())) {
                found.add(toChatRoom(room));
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b.getLastComment().getId(), a.getLastComment().getId()));
        return page(found, page, limit);
    }

    private synchronized List<QiscusComment> findComments(long roomId, int limit, long messageId) {
        List<QiscusComment> comments = room(roomId).comments;
        List<QiscusComment> found = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0 && found.size() < limit; i--) {
            if (messageId <= 0 || comments.get(i).getId() < messageId) {
                found.add(comments.get(i));
            }
        }
        return found;
    }

    private synchronized QiscusComment post(QiscusComment comment) {
        Room room = room(comment.getRoomId());
        if (!room.members.contains(comment.getSenderEmail())) {
            throw new IllegalStateException(comment.getSenderEmail() + " is not in chat room " + room.id);
        }
        comment.setCommentBeforeId(room.comments.isEmpty() ? 0 : room.comments.get(room.comments.size() - 1).getId());
        comment.setId(++lastCommentId);
        comment.setTime(new Date());
        comment.setState(QiscusComment.STATE_ON_QISCUS);
        comment.setSender(accounts.get(comment.getSenderEmail()).getUsername());
        room.comments.add(comment);
        return comment;
    }

    // Posts the comment on EventBus when the signed-in user is in its room. A comment from someone
    // else also goes to the push listener, unless its room is open on screen.
    private QiscusComment deliver(QiscusComment comment) {
        if (!isMyRoom(comment.getRoomId())) {
            return comment;
        }
        EventBus.getDefault().post(new QiscusCommentReceivedEvent(comment));
        Pair<Boolean, Long> openRoom = QiscusCacheManager.getInstance().getLastChatActivity();
        QiscusCoreChatConfig.NotificationListener listener = QiscusCore.getChatConfig().getNotificationListener();
        if (listener != null && !comment.isMyComment() && !(openRoom.first && openRoom.second == comment.getRoomId())) {
            listener.onHandlePushNotification(app, comment);
        }
        return comment;
    }

    private synchronized List<QiscusComment> delete(List<String> commentUniqueIds) {
        List<QiscusComment> deleted = new ArrayList<>();
        for (Room room : rooms.values()) {
            for (Iterator<QiscusComment> it = room.comments.iterator(); it.hasNext(); ) {
                QiscusComment comment = it.next();
                if (commentUniqueIds.contains(comment.getUniqueId())) {
                    it.remove();
                    deleted.add(comment);
                }
            }
        }
        return deleted;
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

    private synchronized boolean isMyRoom(long roomId) {
        QiscusAccount account = QiscusCore.getQiscusAccount();
        return account != null && room(roomId).members.contains(account.getEmail());
    }

    // The room as the signed-in user sees it: a 1:1 room shows the other user's name and avatar.
    private QiscusChatRoom toChatRoom(Room room) {
        String me = myEmail();
        List<QiscusRoomMember> members = new ArrayList<>();
        QiscusRoomMember other = null;
        for (String email : room.members) {
            QiscusAccount account = accounts.get(email);
            QiscusRoomMember member = new QiscusRoomMember(email, account.getUsername(), account.getAvatar());
            members.add(member);
            if (!email.equals(me) || other == null) {
                other = member;
            }
        }
        boolean ownName = room.group || other == null;
        Long lastRead = lastReadIds.get(me + "/" + room.id);
        int unread = 0;
        for (QiscusComment comment : room.comments) {
            if ((lastRead == null || comment.getId() > lastRead) && !me.equals(comment.getSenderEmail())) {
                unread++;
            }
        }
        QiscusComment lastComment = room.comments.isEmpty() ? null : room.comments.get(room.comments.size() - 1);
        return new QiscusChatRoom(room.id, room.uniqueId, ownName ? room.name : other.getUsername(),
                ownName ? room.avatarUrl : other.getAvatar(), room.group, members, lastComment, unread);
    }

    // Pages count from 1.
    private static <T> List<T> page(List<T> list, long page, long limit) {
        int from = (int) Math.min(Math.max(page - 1, 0) * limit, list.size());
        return new ArrayList<>(list.subList(from, (int) Math.min(from + limit, list.size())));
    }

    private static class Room {
        final long id;
        final String uniqueId;
        final boolean group;
        String name;
        String avatarUrl;
        final List<String> members = new ArrayList<>();
        final List<QiscusComment> comments = new ArrayList<>();

        Room(long id, String uniqueId, boolean group) {
            this.id = id;
            this.uniqueId = uniqueId;
            this.group = group;
        }
    }

    public interface ProgressListener {
        void onProgress(long total);
    }
}
