// Stand-in for Qiscus chat-core's QiscusPusherApi: read marks and typing state sent for a room.
package com.qiscus.sdk.chat.core.data.remote;

public class QiscusPusherApi {
    private static final QiscusPusherApi INSTANCE = new QiscusPusherApi();

    public static QiscusPusherApi getInstance() {
        return INSTANCE;
    }

    public void markAsRead(long roomId, long commentId) {
        QiscusApi.getInstance().markAsRead(roomId, commentId);
    }

    // The chat server stand-in keeps no typing state.
    public void publishTyping(long roomId, boolean typing) {
    }
}
