/*
 * Counts down an unanswered incoming call using StreamRtcActivity's shared fields: ticks near the
 * end silence the ringtone, and expiry sends a reject with reason "timeout", whose result then
 * closes the activity.
 */
package app.android.qluework.polisi110.ui.chat.videocall;

import android.os.CountDownTimer;

class CallTimeoutTimer extends CountDownTimer {
    final StreamRtcActivity activity;

    CallTimeoutTimer(StreamRtcActivity streamRtcActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = streamRtcActivity;
    }

    @Override
    public void onTick(long timeRemaining) {
        // Stop the ringtone during the last seconds before the timeout
        if (timeRemaining <= 15000) {
            // With the activity's 60,000 ms timeout and 10,000 ms ticks, the tick near 10 s
            // remaining is the first to pass this check, so ringing stops about 50 s in.
            activity.soundPool.stop(activity.ringtonePlayingStreamId);
            activity.soundPool.release();
        }
    }

    @Override
    public void onFinish() {
        activity.callViewModel.sendRejectCall(activity.roomId,
                activity.getIntent().getStringExtra("room_id"),
                activity.getIntent().getStringExtra("call_url"),
                "timeout",
                activity.getIntent().getStringExtra("call_caller_position"),
                activity.getIntent().getStringExtra("sender_id"));
    }
}
