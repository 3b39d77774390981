// Stand-in for Qiscus chat-core's QiscusRoomMember: a participant of a chat room.
package com.qiscus.sdk.chat.core.data.model;

public class QiscusRoomMember {
    private final String email;
    private final String username;
    private final String avatar;

    public QiscusRoomMember(String email, String username, String avatar) {
        this.email = email;
        this.username = username;
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSuggestibleId() {
        return email.hashCode();
    }
}
