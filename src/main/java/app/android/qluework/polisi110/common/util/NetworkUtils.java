/*
 * Reports whether the device has an active network that is connected.
 */
package app.android.qluework.polisi110.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // No active network gives null, hence false; a network that is still connecting also gives
    // false.
    return networkInfo != null && networkInfo.isConnected();
  }
}
