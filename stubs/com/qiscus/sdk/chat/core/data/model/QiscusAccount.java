// Stand-in for Qiscus chat-core's QiscusAccount: a chat user (the email is the user id).
package com.qiscus.sdk.chat.core.data.model;

public class QiscusAccount {
    private final String email;
    private final String username;
    private final String avatar;

    public QiscusAccount(String email, String username, String avatar) {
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

    @Override
    public String toString() {
        return "QiscusAccount{email='" + email + "', username='" + username + "', avatar='" + avatar + "'}";
    }
}
