/*
 * Tells whether a service of the given class is among the running services the system reports.
 */
package app.android.qluework.polisi110.common;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtils {

  public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Matches on the fully qualified class name; Integer.MAX_VALUE asks for every entry the system
    // will return.
    for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
      if (serviceClass.getName().equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }
}
