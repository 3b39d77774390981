/*
 * Forwards each received broadcast to its single NotificationListener without reading the intent.
 * MainActivity attaches itself before registering the receiver in onResume and clears it in
 * onPause.
 */
package app.android.qluework.polisi110.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    private NotificationListener listener;

    interface NotificationListener {
        void onNotificationChanged();
    }

    public void setListener(NotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.listener.onNotificationChanged();
    }

    public void clearListener() {
        this.listener = null;
    }
}
