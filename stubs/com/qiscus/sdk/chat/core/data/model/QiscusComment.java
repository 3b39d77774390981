// Stand-in for Qiscus chat-core's QiscusComment: a message in a chat room.
package com.qiscus.sdk.chat.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qiscus.sdk.chat.core.QiscusCore;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class QiscusComment implements Parcelable {
    // States: -1 failed, 0 pending, 1 sending, 2 on the server, 3 delivered, 4 read.
    public static final int STATE_SENDING = 1;
    public static final int STATE_ON_QISCUS = 2;

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "webp");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");

    private long id;
    private long roomId;
    private String uniqueId;
    private long commentBeforeId;
    private String message = "";
    private String rawType = "text";
    private String extraPayload = "";
    private String senderEmail;
    private String sender;
    private Date time = new Date(0);
    private int state;

    QiscusComment() {
    }

    protected QiscusComment(Parcel in) {
        id = in.readLong();
        roomId = in.readLong();
        uniqueId = in.readString();
        commentBeforeId = in.readLong();
        message = in.readString();
        rawType = in.readString();
        extraPayload = in.readString();
        senderEmail = in.readString();
        sender = in.readString();
        time = new Date(in.readLong());
        state = in.readInt();
    }

    // A text comment from the signed-in user, not sent yet (id -1).
    public static QiscusComment generateMessage(long roomId, String content) {
        QiscusAccount account = QiscusCore.getQiscusAccount();
        QiscusComment comment = new QiscusComment();
        comment.id = -1;
        comment.roomId = roomId;
        comment.uniqueId = "android_" + System.currentTimeMillis() + "_" + UUID.randomUUID();
        comment.message = content;
        comment.senderEmail = account.getEmail();
        comment.sender = account.getUsername();
        comment.time = new Date();
        comment.state = STATE_SENDING;
        return comment;
    }

    // A file comment from the signed-in user: the payload holds the file's url, caption and name.
    public static QiscusComment generateFileAttachmentMessage(long roomId, String url, String caption, String fileName) {
        QiscusComment comment = generateMessage(roomId, caption);
        comment.rawType = "file_attachment";
        comment.setAttachmentUrl(url, caption, fileName);
        return comment;
    }

    public void setAttachmentUrl(String url, String caption, String fileName) {
        try {
            extraPayload = new JSONObject().put("url", url).put("caption", caption).put("file_name", fileName).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public long getCommentBeforeId() {
        return commentBeforeId;
    }

    public void setCommentBeforeId(long commentBeforeId) {
        this.commentBeforeId = commentBeforeId;
    }

    public String getMessage() {
        return message;
    }

    public String getRawType() {
        return rawType;
    }

    public String getExtraPayload() {
        return extraPayload;
    }

    public void setExtraPayload(String extraPayload) {
        this.extraPayload = extraPayload;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isMyComment() {
        QiscusAccount account = QiscusCore.getQiscusAccount();
        return account != null && account.getEmail().equals(senderEmail);
    }

    public boolean isAttachment() {
        return "file_attachment".equals(rawType);
    }

    public boolean isImage() {
        return isAttachment() && IMAGE_EXTENSIONS.contains(getAttachmentExtension());
    }

    public boolean isVideo() {
        return isAttachment() && VIDEO_EXTENSIONS.contains(getAttachmentExtension());
    }

    // The attachment's url is in the extra payload.
    private String getAttachmentExtension() {
        try {
            String url = new JSONObject(extraPayload).optString("url");
            return url.substring(url.lastIndexOf('.') + 1).toLowerCase();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Only these five kinds are told apart here, so comments that chat-core would type otherwise,
     * such as replies or audio, come out here as TEXT or FILE.
     */
    public Type getType() {
        if ("system_event".equals(rawType)) {
            return Type.SYSTEM_EVENT;
        } else if (isImage()) {
            return Type.IMAGE;
        } else if (isVideo()) {
            return Type.VIDEO;
        } else if (isAttachment()) {
            return Type.FILE;
        }
        return Type.TEXT;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QiscusComment && Objects.equals(uniqueId, ((QiscusComment) o).uniqueId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uniqueId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(roomId);
        dest.writeString(uniqueId);
        dest.writeLong(commentBeforeId);
        dest.writeString(message);
        dest.writeString(rawType);
        dest.writeString(extraPayload);
        dest.writeString(senderEmail);
        dest.writeString(sender);
        dest.writeLong(time.getTime());
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QiscusComment> CREATOR = new Creator<QiscusComment>() {
        @Override
        public QiscusComment createFromParcel(Parcel in) {
            return new QiscusComment(in);
        }

        @Override
        public QiscusComment[] newArray(int size) {
            return new QiscusComment[size];
        }
    };

    public enum Type {
        TEXT, IMAGE, VIDEO, FILE, SYSTEM_EVENT
    }
}
