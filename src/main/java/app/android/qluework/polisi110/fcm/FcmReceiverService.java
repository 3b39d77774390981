/*
 * Handles incoming push messages after the chat library has had the first chance to consume them.
 * Messages for a logged-out user are dropped. Type "10" only raises a local "chat_notif"
 * broadcast; other types are gated by priority_level into routeNotification, which shows a
 * general, post or missed-call notification, and into saveBubbleNotification, which signals the
 * foreground UI. notificationManager and builder are shared fields: routeNotification assigns the
 * manager before any method that notifies runs, and each show method creates builder before
 * setting text on it. Taps go through buildContentIntent to FcmBroadcastReceiver.
 */
package app.android.qluework.polisi110.fcm;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.AppStateUtils;
import app.android.qluework.polisi110.common.EventBusUtils;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.LocalRepository;
import app.android.qluework.polisi110.data.local.db.model.notification.NotificationReport;
import app.android.qluework.polisi110.data.local.db.model.notification.RejectCallNotifCounter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.qiscus.meet.QiscusMeet;
import com.qiscus.sdk.chat.core.util.QiscusFirebaseMessagingUtil;

import dagger.android.AndroidInjection;

import java.util.Map;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class FcmReceiverService extends FirebaseMessagingService {
   /**
    * Written by FcmServiceInjector.injectLocalRepository, and it must be set before
    * incrementRejectCount reads it.
    */
   LocalRepository localRepository;
    /**
     * Fixed id for general and post notifications, so each new one replaces the previous one
     * instead of stacking. Chat notifications use the room id plus one instead.
     */
    private final int notificationId = 11;
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;

    @Override public void onCreate() {
        // Injection runs before super.onCreate, so localRepository is ready before any message is
        // delivered.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A true result means the library consumed a message of its own, so the app-specific
        // handling below is skipped.
        if (QiscusFirebaseMessagingUtil.handleMessageReceived(remoteMessage)) {
            return;
        }

        if (!Preferences.haveLogedIn()) {
            stopSelf();
            return;
        }

        Map<String, String> data = remoteMessage.getData();
        String notificationTypeId = data.get("notification_type_id");
        if (notificationTypeId != null) {
            dispatchNotification(notificationTypeId, remoteMessage);
        }

        stopSelf();
    }

    private void dispatchNotification(String type, RemoteMessage remoteMessage) {
        // The id is compared case-insensitively as a string. Any other id, including call ids,
        // goes through the priority gate.
        if (type.equalsIgnoreCase("10")) {
            notifyChatReceived();
        } else {
            handlePriority(remoteMessage.getData());
        }
    }

    private void notifyChatReceived() {
        Intent messageIntent = new Intent("chat_notif");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(messageIntent);
    }

    private void showNotification(Map<String, String> data) {
        // In the foreground the message is also broadcast locally as "message_from_notif" so an
        // open screen can react; the system notification below is posted in either case.
        if (AppStateUtils.isInForeground(this)) {
            Intent messageIntent = new Intent("message_from_notif");
            messageIntent.putExtra("click_action", data.get("click_action"));
            messageIntent.putExtra("message", data.get("body"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(messageIntent);
        }

        // new_session and change_profile use fixed localized text under the app-name title; every
        // other action shows the message's own title and body.
        if (data.get("click_action").equalsIgnoreCase("new_session")) {
            builder = createBaseBuilder();
            builder.setContentText(getString(R.string.login_multidevice));
        } else if (data.get("click_action").equalsIgnoreCase("change_profile")) {
            builder = createBaseBuilder();
            builder.setContentText(getString(R.string.change_profile));
        } else {
            builder = createBaseBuilder();
            builder.setContentTitle(data.get("title"));
            builder.setContentText(data.get("body"));
        }

        builder.setContentIntent(buildContentIntent(data.get("click_action"), "", "", ""));
        notificationManager.notify(notificationId, builder.build());
    }

    private void showPostNotification(Map<String, String> data) {
        String postId   = data.get("post_id");
        String notifId  = data.get("notification_id");
        String notifBody = data.get("body");

        // Notification channels exist only from API 26 (O); on older versions the channel id given
        // to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notifBody);
        }

        builder = createBaseBuilder();
        builder.setContentText(notifBody);
        builder.setContentIntent(buildContentIntent(data.get("click_action"), postId, notifId, ""));

        // This shares notificationId with showNotification, so a post notification replaces any
        // general one still showing.
        notificationManager.notify(notificationId, builder.build());
    }

    private void saveBubbleNotification(String postId) {
        // Nothing is recorded while the app is in the background: the new-notification flag, the
        // event bus post and the "bubble_notif" broadcast all happen only in the foreground.
        if (AppStateUtils.isInForeground(this)) {
            Preferences.saveNewNotification(true);
            NotificationReport notificationReport = new NotificationReport();
            notificationReport.id = postId;

            EventBusUtils.post(notificationReport);

            Intent messageIntent = new Intent("bubble_notif");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(messageIntent);
        }
    }

    private void showChatNotification(Map<String, String> data) {
        String roomId       = data.get("room_id");
        String roomType     = data.get("room_type");
        String roomTitle    = data.get("name");

        String notifBody    = data.get("body");
        String action       = data.get("click_action");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notifBody);
        }

        builder = createBaseBuilder();
        // setChatTitle writes to the builder field, so it must come after createBaseBuilder;
        // otherwise it would edit the previous notification's builder.
        setChatTitle(roomType, roomTitle);

        // The per-room count is read, incremented and saved on each call. For example, a stored 2
        // becomes 3 and the text reads "3 " followed by the body, while the first notice (count 1)
        // shows the body alone.
        int rejectedCount = incrementRejectCount(roomId);

        if (rejectedCount <= 1) {
            builder.setContentText(notifBody);
        } else {
            builder.setContentText(rejectedCount + " " + notifBody);
        }

        builder.setContentIntent(buildContentIntent(action, "", "", roomId));

        // roomId must be numeric. Room "42" gets notification id 43, so each room has its own
        // notification that later calls update.
        notificationManager.notify(Integer.parseInt(roomId) + 1, builder.build());
        notificationManager.cancel(12);
    }

    /**
     * priority_level "1" both notifies and signals the foreground bubble, "2" only notifies and
     * "3" only signals. Any other value, or a missing key, does nothing.
     */
    private void handlePriority(Map<String, String> data) {
        if (data.containsKey("priority_level")) {
            switch ((String) data.get("priority_level")) {
                case "1":
                    routeNotification(data);
                    saveBubbleNotification(data.get("post_id"));
                    break;

                case "2":
                    routeNotification(data);
                    break;

                case "3":
                    saveBubbleNotification(data.get("post_id"));
                    break;
            }
        }
    }

    private void routeNotification(Map<String, String> data) {
        // This is the only assignment of notificationManager. Every show method and
        // createNotificationChannel is reached through this method, so they rely on it having been
        // set.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        boolean isNewSessionNotif = data.containsKey("notification_type_codename")
                && data.get("notification_type_codename").equalsIgnoreCase("new_session");
        boolean isResestPassword = data.containsKey("notification_type_codename")
                && data.get("notification_type_codename").equalsIgnoreCase("reset_password");
        boolean isChangeProfileNotif = data.containsKey("notification_type_codename")
                && data.get("notification_type_codename").equalsIgnoreCase("change_profile");
        boolean isUserDeactivatedNotif = data.containsKey("notification_type_codename")
                && data.get("notification_type_codename").equalsIgnoreCase("user_deactivated");
        boolean isHaveToken = data.containsKey("push_notification_token")
                && data.get("push_notification_token").equals(Preferences.getFcmToken());

        boolean isCallNotification = (data.containsKey("notification_type_id") &&
                (data.get("notification_type_id").equals("19") || data.get("notification_type_id").equals("18")));

        // A new_session or change_profile notice sent to another device's token is shown and
        // handling stops here. When the token matches this device, the notice falls through and is
        // shown only if it carries a post_id or a call type id.
        if ((isNewSessionNotif || isChangeProfileNotif) && !isHaveToken) {
            showNotification(data);
            return;
        }

        // The order matters: deactivation and password reset win over post_id, and post_id wins
        // over a call type.
        if (isUserDeactivatedNotif || isResestPassword) {
            showNotification(data);
        } else if (data.containsKey("post_id")) {
            showPostNotification(data);
        } else if (isCallNotification) {
            handleCallNotification(data);
        }
    }

    private void handleCallNotification(Map<String, String> data) {
        // Both "hangup_pre_answered" and "timeout" count as missed. Putting the literal first
        // means a missing disconnect_reason gives false instead of an exception.
        boolean isMissedCall = "hangup_pre_answered"
                .equals(data.get("disconnect_reason")) ||
                "timeout".equals(data.get("disconnect_reason"));

        if (data.containsKey("disconnect_reason") && isMissedCall) {
            // A missed call posts a per-room chat notification with a running count and tells any
            // open screen through an "empty_room" broadcast.
            showChatNotification(data);
            Intent messageIntent = new Intent("message_from_notif");
            messageIntent.putExtra("click_action", "empty_room");
            LocalBroadcastManager.getInstance(this).sendBroadcast(messageIntent);
            notificationManager.cancel(12);
        }

        // A plain "hangup" posts no notification. It broadcasts "hangup" and, 5000 ms later on the
        // main thread, raises the REJECTED meeting event for the message's room_id.
        if (data.containsKey("disconnect_reason") && data.get("disconnect_reason").equals("hangup")) {
            Intent messageIntent = new Intent("message_from_notif");
            messageIntent.putExtra("click_action", "hangup");
            LocalBroadcastManager.getInstance(this).sendBroadcast(messageIntent);
            new Handler(Looper.getMainLooper()).postDelayed(() -> QiscusMeet.event(QiscusMeet.QiscusMeetEvent.REJECTED, data.get("room_id")), 5000);
        }
    }

    private void setChatTitle(String roomType, String roomTitle) {
        // Any roomType other than "single" is treated as a group, and the on_group suffix is
        // appended to its name.
        if (roomType.equals("single")) {
            builder.setContentTitle(roomTitle);
        } else {
            String rejectedCall = roomTitle + getString(R.string.on_group);
            builder.setContentTitle(rejectedCall);
        }
    }

    /**
     * The request code is derived from the action, post and room, so each distinct target keeps
     * its own PendingIntent; FLAG_UPDATE_CURRENT swaps in the latest extras for the same target.
     */
    private PendingIntent buildContentIntent(String clickAction, String postId, String notificationId, String roomId) {
        Intent broadcast = new Intent(this, FcmBroadcastReceiver.class);
        broadcast.putExtra("post_id", postId);
        broadcast.putExtra("notification_id", notificationId);
        broadcast.putExtra("room_id", roomId);
        broadcast.putExtra("click_action", clickAction);

        // For example, click_action "report_detail" with post "7" and no room gives
        // "report_detail|7|". notification_id is left out of the request code, so two notices for
        // the same post share one PendingIntent.
        int requestCode = (clickAction + "|" + postId + "|" + roomId).hashCode();
        return PendingIntent.getBroadcast(this, requestCode, broadcast, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private int incrementRejectCount(String roomId) {
        // The room id is parsed to an int for the lookup, but it is saved as the string id on the
        // counter entity.
        int rejectedCount = localRepository.getRejectCallNotifCounter(Integer.parseInt(roomId));
        rejectedCount++;

        RejectCallNotifCounter rejectCallNotifCounter = new RejectCallNotifCounter();
        rejectCallNotifCounter.setId(roomId);
        rejectCallNotifCounter.setCounter(rejectedCount);
        localRepository.insertRejectCallNotifCounter(rejectCallNotifCounter);

        return rejectedCount;
    }

    /**
     * Each call returns a new builder, so no setting carries over from one notification to the
     * next; callers replace the default app-name title where needed.
     */
    private NotificationCompat.Builder createBaseBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
        builder.setContentTitle(getString(R.string.app_name));
        builder.setTicker(getString(R.string.app_name));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setColor(androidx.core.content.ContextCompat.getColor(this, android.R.color.black));
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);

        return builder;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String notificationBody) {
        String channelId = getString(R.string.default_notification_channel_id);
        // The channel id also serves as the user-visible name. This runs for every post or chat
        // notification, and for an existing channel Android keeps the importance it was first
        // created with.
        NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(notificationBody);
        channel.enableLights(true);
        channel.setLightColor(Color.BLACK);
        channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);
    }
}
