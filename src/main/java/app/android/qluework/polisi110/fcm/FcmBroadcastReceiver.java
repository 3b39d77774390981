/*
 * Receives taps on notifications built by FcmReceiverService, whose PendingIntents carry
 * click_action, post_id, notification_id and room_id extras. Any id extra that is missing defaults
 * to an empty string. When no user is logged in, every action ends in logout and the login screen.
 * Otherwise click_action chooses the target: report or comment detail, logout followed by login,
 * or the main screen for any action not listed.
 */
package app.android.qluework.polisi110.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import app.android.qluework.polisi110.common.LogoutUtil;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.ui.detailreport.DetailReportActivity;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.ui.main.MainActivity;

public class FcmBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    String clickAction = intent.getStringExtra("click_action");

    String postId = "";
    if (intent.hasExtra("post_id")) {
      postId = intent.getStringExtra("post_id");
    }

    String notificationId = "";
    if (intent.hasExtra("notification_id")) {
      notificationId = intent.getStringExtra("notification_id");
    }

    String roomId = "";
    if (intent.hasExtra("room_id")) {
      roomId = intent.getStringExtra("room_id");
    }

    // The login check runs before the switch, so even a report tap leads to the login screen once
    // the session has ended.
    if (!Preferences.haveLogedIn()) {
      logoutAndOpenLogin(context);
      return;
    }

    switch (clickAction) {
      case "report_detail":
        openReportDetail(context, postId, notificationId);
        break;

      case "comment_detail":
        openCommentDetail(context, postId, notificationId);
        break;

      case "logout":
        logoutAndOpenLogin(context);
        break;

      // "home", "change_profile" and "reset_password" all take the same path as "logout".
      case "home":
        logoutAndOpenLogin(context);
        break;

      case "end_call":
        handleEndCall(context, roomId);
        break;

      case "change_profile":
        logoutAndOpenLogin(context);
        break;

      case "reset_password":
        logoutAndOpenLogin(context);
        break;

      default:
        openMain(context);
        break;
    }
  }

  private void logoutAndOpenLogin(Context context) {
    LogoutUtil.logout(context);
    LoginActivity.start(context);
  }

  private void openReportDetail(Context context, String postId, String notificationId) {
    Intent intent = new Intent(context, DetailReportActivity.class);
    intent.putExtra("post_id", postId);
    intent.putExtra("notification_id", notificationId);

    // addNextIntentWithParentStack places the manifest-declared parent activities under the detail
    // screen, so Back returns to them instead of leaving the app.
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    stackBuilder.addNextIntentWithParentStack(intent);
    stackBuilder.startActivities();
  }

  private void openCommentDetail(Context context, String postId, String notificationId) {
    Intent intent = new Intent(context, DetailReportActivity.class);
    intent.putExtra("post_id", postId);
    intent.putExtra("notification_id", notificationId);
    // The to_comment flag is the only extra that separates this path from openReportDetail.
    intent.putExtra("to_comment", true);

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    stackBuilder.addNextIntentWithParentStack(intent);
    stackBuilder.startActivities();
  }

  private void openMain(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // CLEAR_TASK together with NEW_TASK empties the existing task, so MainActivity starts as its
    // only activity. NEW_TASK is also required because a receiver's context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

    context.startActivity(intent);
  }

  private void handleEndCall(Context context, String roomId) {
  }
}
