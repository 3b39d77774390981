package app.android.qluework.polisi110.ui.chat.pushnotif;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;
import app.android.qluework.polisi110.ui.chat.videocall.StreamRtcActivity;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Qiscus' push and deleted-comment listeners (PolisiKuInternalApp sets them); Qiscus calls them on
 * its own thread with a comment of someone else. A comment carrying a video call starts the
 * incoming call; any other marks the chat entry and shows a notice for its room, under the room id
 * plus one as FcmReceiverService does, which opens the room when tapped.
 */
public class PushNotificationHandler {

    /**
     * The call's payload, which StreamRtcActivity reads, or null for a plain comment.
     */
    private static JSONObject getCallPayload(QiscusComment comment) {
        try {
            JSONObject payload = new JSONObject(comment.getExtraPayload()).optJSONObject("payload");
            return payload != null && payload.has("call_room_id") ? payload : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private static void showIncomingCall(Context context, QiscusComment comment, JSONObject payload) {
        JSONObject caller = payload.optJSONObject("call_caller");
        String avatar = caller != null ? caller.optString("avatar") : "";
        Bitmap avatarBitmap = GlideImageLoader.loadBitmap(context, avatar, 128, 128, R.dimen.image_corner_radius);
        StreamRtcActivity.showIncomingCallNotification(context, comment, avatarBitmap);
    }

    private static void showChatNotification(Context context, QiscusComment comment) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getString(R.string.default_notification_channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
        }

        QiscusChatRoom chatRoom = QiscusApi.getInstance().getChatRoomInfo(comment.getRoomId()).toBlocking().first();
        Intent intent = ChatRoomActivity.createIntent(context, chatRoom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, (int) comment.getRoomId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // A group's notice names the sender and the group, as FcmReceiverService titles them.
        builder.setContentTitle(chatRoom.isGroup() ? comment.getSender() + context.getString(R.string.on_group) + " " + chatRoom.getName() : comment.getSender());
        builder.setContentText(comment.getMessage());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        notificationManager.notify((int) comment.getRoomId() + 1, builder.build());
    }

    public static void handlePushNotification(Context context, QiscusComment comment) {
        if (!Preferences.haveLogedIn()) {
            return;
        }

        JSONObject callPayload = getCallPayload(comment);
        if (callPayload != null) {
            showIncomingCall(context, comment, callPayload);
            return;
        }

        Preferences.setChatNotif(true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("chat_notif"));
        showChatNotification(context, comment);
    }

    /**
     * A deleted comment takes its room's notice with it.
     */
    public static void handleDeletedCommentNotification(Context context, List<QiscusComment> comments, boolean hardDelete) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (QiscusComment comment : comments) {
            notificationManager.cancel((int) comment.getRoomId() + 1);
        }
    }
}
