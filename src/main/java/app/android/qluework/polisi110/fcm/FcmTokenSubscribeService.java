/*
 * Short-lived service that subscribes a user to, or unsubscribes them from, three messaging
 * topics: the app-wide package topic, the user's company topic and the user's own topic. start2
 * passes the User and the subscribe flag as extras. onStartCommand builds the topic names, then
 * either subscribes on the calling thread or deletes the instance id and unsubscribes on a new
 * thread.
 */
package app.android.qluework.polisi110.fcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.android.qluework.polisi110.data.remote.model.user.User;

import c.d.a.a.a_2;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public class FcmTokenSubscribeService extends Service {

    public static void start2(Context context, User user, boolean subscribe) {
        Intent intent = new Intent(context, FcmTokenSubscribeService.class);
        intent.putExtra(User.class.getSimpleName(), user);
        // Extras are keyed by simple class names, so "User" and "boolean" are the keys that
        // onStartCommand reads back.
        intent.putExtra(boolean.class.getSimpleName(), subscribe);

        try {
            context.startService(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final User user = intent.getParcelableExtra(User.class.getSimpleName());
        // A missing flag defaults to true, which means subscribe.
        boolean subscribe = intent.getBooleanExtra(boolean.class.getSimpleName(), true);

        // For example, a user with id "5" in company "2" gets "company_2" and "user_5" alongside
        // the package topic.
        String[] topic = {
                "app.android.qluework.polisi110",
                "company_".concat(user.getDivision().getCompanyId()),
                "user_".concat(user.getId())
        };

        String[] finalTopic = topic;

        if (subscribe) {
            try {

                for (String s : finalTopic) {
                    FirebaseMessaging.getInstance().subscribeToTopic(s);
                }

            } catch (Exception e) {
                e.printStackTrace();
                a_2.a(Log.DEBUG, "Subscribe Firebase Error" + e);
            }
        } else {
            // deleteInstanceId blocks and can throw IOException, so it runs off the main thread.
            // Unsubscribing follows only if that call succeeds.
            new Thread(() -> {
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();

                    for (String s : finalTopic) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(s);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    a_2.a(Log.DEBUG, "Delete Firebase Error" + e);
                    stopSelf();
                }
            }).start();
        }

        stopSelf();
        return START_NOT_STICKY;
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }
}
