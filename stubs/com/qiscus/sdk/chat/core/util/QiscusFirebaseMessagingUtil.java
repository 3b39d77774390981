// Stand-in for Qiscus chat-core's QiscusFirebaseMessagingUtil: takes the chat's own push messages.
package com.qiscus.sdk.chat.core.util;

import com.google.firebase.messaging.RemoteMessage;

public class QiscusFirebaseMessagingUtil {
    // Comments reach the device through the sync service, so a chat push only needs to be taken
    // off the app's hands.
    public static boolean handleMessageReceived(RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey("qiscus_sdk");
    }
}
