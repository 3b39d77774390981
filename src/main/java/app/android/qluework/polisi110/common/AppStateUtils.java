/*
 * Looks through the system's list of running processes for this app's own process marked as
 * foreground.
 */
package app.android.qluework.polisi110.common;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppStateUtils {

  /**
   * True while this app's process is the one in the foreground.
   */
  public static boolean isInForeground(Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
    // The system may return no list; that counts as not in the foreground.
    if (processes == null) {
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo process : processes) {
      // The process name must equal the package name exactly, so a separate process with a
      // suffixed name never matches.
      if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
          && process.processName.equals(context.getPackageName())) {
        return true;
      }
    }
    return false;
  }
}
