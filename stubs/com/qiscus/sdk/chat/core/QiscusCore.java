// Stand-in for Qiscus chat-core's QiscusCore: the SDK's entry point, keeping the signed-in account
// and running the sync service.
package com.qiscus.sdk.chat.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.qiscus.sdk.chat.core.data.local.QiscusDataStore;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;
import com.qiscus.sdk.chat.core.event.QiscusMqttStatusEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class QiscusCore {
    private static Application appInstance;
    private static QiscusCoreChatConfig chatConfig;
    private static QiscusDataStore dataStore;
    private static QiscusAccount qiscusAccount;
    private static Handler syncHandler;

    /**
     * The app id is ignored and the account is held only in memory, so it is lost when the process
     * ends; Qiscus chat-core keeps the signed-in account on the device across restarts.
     */
    public static void setup(Application application, String qiscusAppId) {
        appInstance = application;
        chatConfig = new QiscusCoreChatConfig();
        dataStore = new QiscusDataStore();
        qiscusAccount = null;
    }

    public static Application getApps() {
        return appInstance;
    }

    public static QiscusCoreChatConfig getChatConfig() {
        return chatConfig;
    }

    public static QiscusDataStore getDataStore() {
        return dataStore;
    }

    public static QiscusAccount getQiscusAccount() {
        return qiscusAccount;
    }

    public static boolean hasSetupUser() {
        return qiscusAccount != null;
    }

    public static void clearUser() {
        qiscusAccount = null;
        dataStore = new QiscusDataStore();
    }

    // Comments reach the device through the sync service, so no device token is pushed to.
    public static void registerDeviceToken(String token) {
    }

    /**
     * Does nothing here either, unlike chat-core, which drops the token from the server.
     */
    public static void removeDeviceToken(String token) {
    }

    public static SetUserBuilder setUser(String userId, String userKey) {
        return new SetUserBuilder(userId, userKey);
    }

    // Fetches the new comments of the user's rooms every few seconds, until stopSyncService; the
    // connection is up as soon as syncing starts.
    public static void startSyncService() {
        stopSyncService();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                QiscusApi.getInstance().sync();
                handler.postDelayed(this, 3000);
            }
        });
        syncHandler = handler;
        EventBus.getDefault().post(QiscusMqttStatusEvent.CONNECTED);
    }

    public static void stopSyncService() {
        if (syncHandler != null) {
            syncHandler.removeCallbacksAndMessages(null);
            syncHandler = null;
        }
    }

    public static Observable<QiscusAccount> updateUserAsObservable(String username, String avatarUrl) {
        return QiscusApi.getInstance().updateProfile(username, avatarUrl)
                .doOnNext(account -> qiscusAccount = account);
    }

    public static class SetUserBuilder {
        private final String userId;
        private final String userKey;
        private String username;
        private String avatarUrl;

        SetUserBuilder(String userId, String userKey) {
            this.userId = userId;
            this.userKey = userKey;
            this.username = userId;
        }

        public SetUserBuilder withUsername(String username) {
            this.username = username;
            return this;
        }

        public SetUserBuilder withAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Observable<QiscusAccount> save() {
            return QiscusApi.getInstance().loginOrRegister(userId, userKey, username, avatarUrl)
                    .doOnNext(account -> qiscusAccount = account);
        }
    }
}
