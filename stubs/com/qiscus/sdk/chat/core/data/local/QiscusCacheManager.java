// Stand-in for Qiscus chat-core's QiscusCacheManager: which chat room is open on screen.
package com.qiscus.sdk.chat.core.data.local;

import android.app.Application;
import android.util.Pair;

import com.qiscus.sdk.chat.core.QiscusCore;

public class QiscusCacheManager {
    private static QiscusCacheManager instance;
    private final Application app = QiscusCore.getApps();
    private Pair<Boolean, Long> lastChatActivity = Pair.create(false, 0L);

    // One for each app start (QiscusCore.setup).
    public static synchronized QiscusCacheManager getInstance() {
        if (instance == null || instance.app != QiscusCore.getApps()) {
            instance = new QiscusCacheManager();
        }
        return instance;
    }

    public void setLastChatActivity(boolean isActive, long roomId) {
        lastChatActivity = Pair.create(isActive, roomId);
    }

    public Pair<Boolean, Long> getLastChatActivity() {
        return lastChatActivity;
    }
}
