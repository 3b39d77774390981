// Stand-in for Qiscus chat-core's chat config: debug and push switches and the app's listeners.
package com.qiscus.sdk.chat.core;

import android.content.Context;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

import java.util.List;

public class QiscusCoreChatConfig {
    private NotificationListener notificationListener;
    private DeleteCommentListener deleteCommentListener;

    /**
     * The flag is ignored here, whereas in Qiscus chat-core it turns on the SDK's debug logging.
     */
    public QiscusCoreChatConfig enableDebugMode(boolean enableDebugMode) {
        return this;
    }

    // Comments reach the listeners through the sync service, not through FCM.
    public QiscusCoreChatConfig setEnableFcmPushNotification(boolean enableFcmPushNotification) {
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
