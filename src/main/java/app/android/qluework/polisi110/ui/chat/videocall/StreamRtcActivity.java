/*
 * Incoming video-call screen: it shows the caller from intent extras, rings when calling_mode is
 * set, and starts a 60 s timeout. Answering cancels the timeout, checks the network and starts a
 * QiscusMeet video call; deny, back-confirm, timeout and destruction while still waiting each send
 * a reject through CallViewModel, whose result finishes the screen. A "message_from_notif" local
 * broadcast, heard between onStart and onStop, closes it without a reject. The static helpers turn
 * a Qiscus comment payload into either a direct launch, when the app is in the foreground, or an
 * ongoing full-screen notification whose answer and deny buttons relaunch this activity.
 */
package app.android.qluework.polisi110.ui.chat.videocall;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RemoteViews;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AbstractCallBinding;
import app.android.qluework.polisi110.tracking.TrackingActivity;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.common.util.NetworkUtils;
import app.android.qluework.polisi110.common.AppStateUtils;

import com.qiscus.meet.MeetInfo;
import com.qiscus.meet.QiscusMeet;
import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;

import dagger.android.AndroidInjection;

import java.util.Date;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamRtcActivity extends TrackingActivity {
    /**
     * Static, so it keeps the value from the latest onCreate; it must be set before initCallUi,
     * and it tells onPause and onResume whether startRinging created soundPool.
     */
    private static boolean callingMode;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Created lazily by startRinging; CallTimeoutTimer stops and releases it, and onDestroy
     * releases it as well.
     */
    SoundPool soundPool;

    private final int maxStreams = 10;

    /**
     * 60,000 ms in total with a tick every 10,000 ms gives about six ticks; CallTimeoutTimer
     * silences the ringtone on the tick with 15 s or less left.
     */
    private final int callTimeoutMillis = 60 * 1000 ;
    private final int tickIntervalMillis = 10 * 1000;

    CallViewModel callViewModel;

    AbstractCallBinding binding;

    /**
     * Built at field initialisation and bound to this instance; it is registered only between
     * onStart and onStop.
     */
    private BroadcastReceiver callEndReceiver = new CallEndReceiver(this);

    /**
     * Stays null until initCallUi; answerCall, onDestroy and CallEndReceiver cancel it so that no
     * timeout reject follows.
     */
    CountDownTimer timeoutTimer = null ;

    /**
     * Marks the app as in a video call in Preferences, then builds a QiscusMeet video call for
     * roomId with the profile name as display name; callers finish this screen right after.
     */
    private void startVideoCall() {
        Preferences.setInVidcallMode(true);
        MeetInfo meetCall = QiscusMeet.call();
        meetCall.setTypeCall(QiscusMeet.Type.VIDEO);
        meetCall.setRoomId(roomId);
        meetCall.setDisplayName(Preferences.getProfile().getName());
        meetCall.build(this);
    }

    /**
     * answerCall has already cancelled the timer and left waitingForCall true, so finishing from
     * the OK button lets onDestroy send a rejected call.
     */
    private void showNoConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.information));
        builder.setMessage(getString(R.string.no_connection));
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            finish();

        });
        builder.setCancelable(false);
        builder.show();
    }

    int ringtoneSampleId;

    /**
     * Stream id returned by play, used to pause and resume the looping ringtone.
     */
    int ringtonePlayingStreamId;

    /**
     * Empty until initCallUi copies the room_id extra; rejects and the video call both use it.
     */
    String roomId ="";

    @SuppressLint("RestrictedApi")
    private void answerCall() {
        // Cancelled first so the timeout cannot send a reject while the call starts or while the
        // no-connection dialog is open.
        timeoutTimer.cancel() ;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNoConnectionDialog();
        } else {
            // Cleared before finish so onDestroy does not reject the answered call.
            callViewModel.setWaitingForCall(false);
            startVideoCall();
            finish();

        }
    }

    private void playRingtone() {
        // Loop -1 repeats the ringtone until it is stopped or paused, at full volume on both
        // channels and normal rate.
        ringtonePlayingStreamId = soundPool.play(ringtoneSampleId, 1, 1, 1, -1, 1f);
    }

    private void initCallUi() {
        roomId = getIntent().getStringExtra("room_id") ;

        Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.shake);
        binding.btnCall.startAnimation(anim2);
        if (callingMode) {
            startRinging();
        }
        // start() returns the timer itself, so the field holds the running instance.
        timeoutTimer = new CallTimeoutTimer(this, callTimeoutMillis, tickIntervalMillis).start() ;
    }

    private void startRinging() {
        // A second call only resumes the existing stream instead of loading the sound again.
        if (soundPool!= null) {
            soundPool.resume(ringtonePlayingStreamId);
        } else {
            soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
            ringtoneSampleId = soundPool.load(this, R.raw.phone_ringing, 1);
            // Start ringing once the sound has loaded successfully
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                // load is asynchronous, so playback waits for this listener; status 0 is a
                // successful load, any other status leaves the phone silent, and the id check
                // ignores other samples.
                if (status == 0) {
                    if (ringtoneSampleId == sampleId) {
                        playRingtone();
                    }
                }
            });
        }
    }

    private void observeRejectResult() {
        // Bound to this activity's lifecycle; every reject result, from success or error, closes
        // the screen.
        callViewModel.getRejectResult().observe(this, result -> {
            finish();
        });
    }

    NotificationManager notificationManager ;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Show the incoming call over the lock screen and wake the display
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.information));
        builder.setMessage(getString(R.string.end_call_alert));
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            setRejectCall(null);
            finish();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede ViewModelProviders.of, which uses the injected viewModelFactory.
        AndroidInjection.inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stream_rtc);

        callViewModel = ViewModelProviders.of(this, viewModelFactory).get(CallViewModel.class);

        Intent intent = getIntent();
        binding.lblIncomingCall.setText(intent.getStringExtra("call_caller_name"));
        binding.setCaller(intent.getStringExtra("call_caller_avatar"));
        binding.tvPosition.setText(intent.getStringExtra("call_caller_position"));
        // Read before initCallUi, which decides from it whether to ring.
        callingMode = intent.getBooleanExtra("calling_mode", false);

        initCallUi();
        observeRejectResult();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 12 is the one showIncomingCallNotification posts, so opening the screen removes the
        // ongoing call notification.
        notificationManager.cancel(12);
        // Runs last, after the timer exists and roomId is set, because answering cancels the timer
        // and denying sends roomId.
        handleAnswerDenyIntent();
    }

    /**
     * The extra comes from the notification buttons: true answers, false rejects, and when it is
     * absent the screen waits for the user.
     */
    private void handleAnswerDenyIntent() {
        if (getIntent().hasExtra("answer_deny_call")) {
            if (getIntent().getExtras().getBoolean("answer_deny_call")) {
                onPhoneClick(null);
            } else {
                setRejectCall(null);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        soundPool.release();
        // Cancelled here too, so no timeout reject fires after the activity is gone.
        timeoutTimer.cancel() ;

        // Still true only if there was no answer, reject, timeout or end broadcast, for example
        // when the task is removed while ringing; that case sends a rejected call.
        if (callViewModel.getWaitingForCall()) {
            setRejectCall(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (callingMode) {
            // Paused and resumed only in calling mode, the only mode in which startRinging runs.
            soundPool.pause(ringtonePlayingStreamId);
        }
    }

    /**
     * Takes a View, the shape of a layout click handler; handleAnswerDenyIntent calls it with
     * null.
     */
    public void onPhoneClick(View view) {
        answerCall();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (callingMode) {
            soundPool.resume(ringtonePlayingStreamId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the end broadcast is heard only while the
        // screen is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                callEndReceiver,
                new IntentFilter("message_from_notif")
        );
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callEndReceiver);

    }

    public void setRejectCall(View view) {
        // roomId was read from the same room_id extra, so the first two arguments carry the same
        // value; the reason sent is "rejected".
        callViewModel.sendRejectCall(
                roomId,
                getIntent().getStringExtra("room_id"),
                getIntent().getStringExtra("call_url"),
                "rejected",
                getIntent().getStringExtra("call_caller_position"),
                getIntent().getStringExtra("sender_id")
        );
    }

    public static void showIncomingCallNotification(final Context context, QiscusComment qiscusComment, Bitmap avatarBitmap) {
        try {
            JSONObject extraJsonObject = new JSONObject(qiscusComment.getExtraPayload());

            // The extra payload holds the call data as a JSON string under "payload", and
            // call_caller and users_token are parsed again from their string forms.
            JSONObject jsonObject = new JSONObject(extraJsonObject.get("payload").toString());
            JSONObject caller = new JSONObject(jsonObject.get("call_caller").toString());
            JSONArray tokenArray = new JSONArray(jsonObject.get("users_token").toString());
            boolean isValidUserToken = false;

            for (int i = 0; i < tokenArray.length(); i++) {
                JSONObject tokenObject = (JSONObject) tokenArray.get(i);

                // The call is meant for this device only if some users_token entry's fcm_token
                // equals the stored FCM token.
                if (Preferences.getFcmToken().equals(tokenObject.getString("fcm_token"))) {
                    isValidUserToken = true;
                    break;
                }
            }

            // With no match and a Qiscus user set up, that user is cleared and nothing is shown;
            // with no match and no user set up, execution falls through and the call is still
            // shown.
            if (!isValidUserToken && QiscusCore.hasSetupUser()) {
                QiscusCore.clearUser();

                return;
            }

            // Ignore calls older than one minute
            Date commentTime = qiscusComment.getTime();
            // Both times are in whole seconds: a comment at 100 s seen at 161 s gives 61 and is
            // dropped, while one seen at 160 s gives 60 and is shown.
            long currentTime = System.currentTimeMillis() / 1000;
            long timeDiff = currentTime - (commentTime.getTime() / 1000);

            if (timeDiff > 60L) return;

            if (AppStateUtils.isInForeground(context)) {
                // In the foreground the screen opens directly and no notification is posted.
                context.startActivity(createCallIntent(context, jsonObject, caller));

                return;
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Request codes 0, 2 and 1 keep these three PendingIntents apart, since their intents
            // differ only in extras, which PendingIntent matching ignores; FLAG_CANCEL_CURRENT
            // replaces an earlier one that has the same code.
            PendingIntent callPendingIntent = createCallPendingIntent(context, jsonObject, caller);
            PendingIntent denyPendingIntent = createAnswerDenyPendingIntent(context, jsonObject, caller, false);
            PendingIntent answerPendingIntent = createAnswerDenyPendingIntent(context, jsonObject, caller, true);
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_videocall);
            contentView.setTextViewText(R.id.tv_name, caller.getString("name"));
            contentView.setTextViewText(R.id.tv_type, context.getString(R.string.app_name));
            contentView.setImageViewBitmap(R.id.iv_avatar, avatarBitmap);
            contentView.setOnClickPendingIntent(R.id.btn_deny, denyPendingIntent);
            contentView.setOnClickPendingIntent(R.id.btn_answer, answerPendingIntent);

            // Points at the raw phone_ringing resource, used as the notification sound by both the
            // channel and the builder.
            Uri ringtoneUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/phone_ringing");
            String channelId = context.getPackageName() + ".notification.channel.videocall";

            // Notification channels exist from API 26; on those versions the channel's sound and
            // importance apply, while the builder's sound and priority cover older versions.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Video Call", NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setLightColor(Color.GRAY);
                notificationChannel.enableLights(true);
                notificationChannel.setDescription(context.getString(R.string.app_name));
                notificationChannel.setSound(ringtoneUri, new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build());

                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            // Ongoing keeps the notification from being swiped away; onCreate cancels it through
            // id 12.
            notificationBuilder.setOngoing(true);
            notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            notificationBuilder.setCustomContentView(contentView);
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            notificationBuilder.setSound(ringtoneUri);
            // The full-screen intent can open the call screen directly at high priority, for
            // example on a locked device, instead of only showing the notification.
            notificationBuilder.setFullScreenIntent(callPendingIntent, true);

            Notification callNotification = notificationBuilder.build();
            notificationManager.notify(12, callNotification);
        } catch (Throwable e) {

        }
    }

    public static PendingIntent createCallPendingIntent(Context context, JSONObject jsonObject, JSONObject caller) throws JSONException {
        Intent intent = createCallIntent(context, jsonObject, caller);

        // Request code 0 is the plain open-call intent used for the full-screen action.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static PendingIntent createAnswerDenyPendingIntent(Context context, JSONObject jsonObject, JSONObject caller, boolean isAnswer) throws JSONException {
        Intent intent = createCallIntent(context, jsonObject, caller);
        intent.putExtra("answer_deny_call", isAnswer);

        // Code 1 for answer and 2 for deny, so each button keeps its own answer_deny_call value.
        return PendingIntent.getActivity(context, isAnswer ? 1 : 2, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Builds the launch intent shared by every path. FLAG_ACTIVITY_NEW_TASK lets it start from a
     * non-activity context, calling_mode true makes the screen ring, and any missing key throws
     * JSONException to the caller.
     */
    public static Intent createCallIntent(Context context, JSONObject jsonObject, JSONObject caller) throws JSONException {
        Intent intent = new Intent(context, StreamRtcActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("call_room_id", jsonObject.getString("call_room_id"));
        intent.putExtra("room_id", jsonObject.getString("room_id"));
        intent.putExtra("sender_id", jsonObject.getString("sender_id"));
        intent.putExtra("call_url", jsonObject.getString("call_url"));
        intent.putExtra("call_caller_username", caller.getString("username"));
        intent.putExtra("call_caller_name", caller.getString("name"));
        intent.putExtra("call_caller_avatar", caller.getString("avatar"));
        intent.putExtra("call_caller_position", jsonObject.getString("user_position"));
        intent.putExtra("calling_mode", true);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);

        return intent;
    }
}
