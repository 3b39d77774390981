/*
 * Ends the signed-in state by unsubscribing the push token, stopping and clearing the Qiscus chat
 * user, resetting session flags, cancelling all notifications, wiping stored preferences and
 * blanking the Crashlytics user id.
 */
package app.android.qluework.polisi110.common;

import android.app.NotificationManager;
import android.content.Context;

import app.android.qluework.polisi110.common.util.SessionManager;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.fcm.FcmTokenSubscribeService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.qiscus.sdk.chat.core.QiscusCore;

public class LogoutUtil {

    public static void logout(Context context) {
        // Must run before Preferences.clear below, because it reads the login flag and the stored
        // profile.
        if (Preferences.haveLogedIn()) {
            FcmTokenSubscribeService.start2(context, Preferences.getProfile(), false);
        }

        QiscusCore.stopSyncService();
        QiscusCore.clearUser();
        SessionManager.setDialogShowing(false);
        SessionManager.setSessionActive(true);

        NotificationManager mNotifyMgr = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancelAll();

        Preferences.clear();

        FirebaseCrashlytics.getInstance().setUserId("");
    }

}
