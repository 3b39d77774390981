/*
 * Ends the incoming-call screen when the broadcast arrives. It marks the call as no longer
 * awaited, cancels the timeout timer and finishes the activity; clearing the flag first keeps
 * onDestroy from sending a reject.
 */
package app.android.qluework.polisi110.ui.chat.videocall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallEndReceiver extends BroadcastReceiver {
    final StreamRtcActivity activity ;

    CallEndReceiver(StreamRtcActivity streamRtcActivity) {
        activity = streamRtcActivity ;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.callViewModel.setWaitingForCall(false);
        activity.timeoutTimer.cancel();
        activity.finish();
    }
}
