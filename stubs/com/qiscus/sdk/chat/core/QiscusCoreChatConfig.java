// Stand-in for Qiscus chat-core's chat config: debug and push switches and the app's listeners.
package com.qiscus.sdk.chat.core;

import android.content.Context;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

import java.util.List;

public class QiscusCoreChatConfig {
    private boolean enableDebugMode;
    private boolean enableFcmPushNotification;
    private NotificationListener notificationListener;
    private DeleteCommentListener deleteCommentListener;

    public QiscusCoreChatConfig enableDebugMode(boolean enableDebugMode) {
        this.enableDebugMode = enableDebugMode;
        return this;
    }

    public QiscusCoreChatConfig setEnableFcmPushNotification(boolean enableFcmPushNotification) {
        this.enableFcmPushNotification = enableFcmPushNotification;
        return this;
    }

    public QiscusCoreChatConfig setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
        return this;
    }

    public QiscusCoreChatConfig setDeleteCommentListener(DeleteCommentListener deleteCommentListener) {
        this.deleteCommentListener = deleteCommentListener;
        return this;
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public DeleteCommentListener getDeleteCommentListener() {
        return deleteCommentListener;
    }

    public interface NotificationListener {
        void onHandlePushNotification(Context context, QiscusComment qiscusComment);
    }

    public interface DeleteCommentListener {
        void onHandleDeletedCommentNotification(Context context, List<QiscusComment> comments, boolean hardDelete);
    }
}
