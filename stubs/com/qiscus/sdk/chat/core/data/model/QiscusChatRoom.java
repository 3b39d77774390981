// Stand-in for Qiscus chat-core's QiscusChatRoom: a 1:1 or group room as the signed-in user sees it.
package com.qiscus.sdk.chat.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QiscusChatRoom implements Parcelable {
    private final long id;
    private final String uniqueId;
    private final String name;
    private final String avatarUrl;
    private final boolean group;
    private final List<QiscusRoomMember> member;
    private final QiscusComment lastComment;
    private final int unreadCount;

    public QiscusChatRoom(long id, String uniqueId, String name, String avatarUrl, boolean group,
                          List<QiscusRoomMember> member, QiscusComment lastComment, int unreadCount) {
        this.id = id;
        this.uniqueId = uniqueId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.group = group;
        this.member = member;
        this.lastComment = lastComment;
        this.unreadCount = unreadCount;
    }

    protected QiscusChatRoom(Parcel in) {
        id = in.readLong();
        uniqueId = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        group = in.readByte() != 0;
        member = new ArrayList<>();
        for (int i = in.readInt(); i > 0; i--) {
            member.add(new QiscusRoomMember(in.readString(), in.readString(), in.readString()));
        }
        lastComment = in.readParcelable(QiscusComment.class.getClassLoader());
        unreadCount = in.readInt();
    }

    public long getId() {
        return id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isGroup() {
        return group;
    }

    public List<QiscusRoomMember> getMember() {
        return member;
    }

    // A room without comments answers an empty comment with id 0.
    public QiscusComment getLastComment() {
        return lastComment != null ? lastComment : new QiscusComment();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uniqueId);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeByte((byte) (group ? 1 : 0));
        dest.writeInt(member.size());
        for (QiscusRoomMember roomMember : member) {
            dest.writeString(roomMember.getEmail());
            dest.writeString(roomMember.getUsername());
            dest.writeString(roomMember.getAvatar());
        }
        dest.writeParcelable(lastComment, flags);
        dest.writeInt(unreadCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QiscusChatRoom> CREATOR = new Creator<QiscusChatRoom>() {
        @Override
        public QiscusChatRoom createFromParcel(Parcel in) {
            return new QiscusChatRoom(in);
        }

        @Override
        public QiscusChatRoom[] newArray(int size) {
            return new QiscusChatRoom[size];
        }
    };
}
