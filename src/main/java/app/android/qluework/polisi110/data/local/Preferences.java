/*
 * Keeps the app's small persistent state in static helpers over Android SharedPreferences: the
 * session token and user profile as Gson JSON, the last known location and address, a queue of
 * unsent reports, and several flags. The backend addresses live in a separate named file, so
 * clear(), which empties the default preferences, leaves them in place. The report queue is a JSON
 * array that is read, changed and written back on each call. New reports are appended and
 * deleteQueueReport drops the first one, so reports leave in the order they arrived. Every helper
 * gets a fresh preferences handle, and each setter saves through its own editor.
 */
package app.android.qluework.polisi110.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.preference.PreferenceManager;

import app.android.qluework.polisi110.common.AppContextHolder;
import app.android.qluework.polisi110.common.AppUtils;
import app.android.qluework.polisi110.data.remote.model.auth.Token;
import app.android.qluework.polisi110.data.remote.model.reports.PostReport;
import app.android.qluework.polisi110.data.remote.model.user.User;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiscus.sdk.chat.core.QiscusCore;

import java.util.ArrayList;
import java.util.List;

public class Preferences  {

  private static final String KEY_TOKEN = "token", KEY_LAST_LOCATION_LAT = "last-loc-lat", KEY_LAST_LOCATION_LONG = "last-loc-long", KEY_LAST_ADDRESS = "last-address",
      KEY_QUEUE_POST = "queue-post", KEY_IN_VIDCALL_MODE = "in-vidcall-mode", KEY_FCM_TOKEN = "fcm-token", KEY_CHAT_NOTIFICATION = "chat-notification";
  private static final String KEY_SHOW_SHOWCASE = "show-showcase";
  public static final String KEY_PROFILE = "profile";
  public static final String KEY_BADGE_NOTIFICATION = "badge-notification";
  public static final String KEY_CHANGE_PASS_DEFAULT = "change-pass-default";
  private static final String SETTINGS = "settings", KEY_BASE_URL = "base-url", KEY_S3_ENDPOINT = "s3-endpoint";

  /**
   * Looks up the default preferences for the context from AppContextHolder on each call.
   */
  private static android.content.SharedPreferences getPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext2());
  }

  /**
   * A new editor on each call, so its changes are saved only by the apply or commit chained in the
   * same expression.
   */
  private static android.content.SharedPreferences.Editor getEditor() {
    return getPreferences().edit();
  }

  /**
   * Where the backend is. These settings have their own file, so clear() keeps them; their
   * defaults are the backend stand-in on this machine.
   */
  private static SharedPreferences getSettings() {
    return AppContextHolder.getContext2().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
  }

  /**
   * The REST API's base URL, read when the Retrofit services are first built.
   */
  public static String getBaseUrl() {
    return getSettings().getString(KEY_BASE_URL, "http://127.0.0.1:8110/polda/");
  }

  /**
   * apply() writes to disk asynchronously, but getBaseUrl sees the new value at once through the
   * in-memory preferences.
   */
  public static void setBaseUrl(String baseUrl) {
    getSettings().edit().putString(KEY_BASE_URL, baseUrl).apply();
  }

  /**
   * The S3 endpoint report media are uploaded to, read at each upload.
   */
  public static String getS3Endpoint() {
    return getSettings().getString(KEY_S3_ENDPOINT, "http://127.0.0.1:8110");
  }

  public static void setS3Endpoint(String endpoint) {
    getSettings().edit().putString(KEY_S3_ENDPOINT, endpoint).apply();
  }

  /**
   * Logged in means that a profile has been stored; the token is not checked.
   */
  public static Boolean haveLogedIn() {
    return getPreferences().contains(KEY_PROFILE);
  }

  public static Token getToken() {
    return AppUtils.fromJson(Token.class, getPreferences().getString(KEY_TOKEN, null));
  }

  public static void setToken(Token token) {
    Gson json = new Gson();
    String raw = json.toJson(token);

    getEditor().putString(KEY_TOKEN, raw).apply();
  }

  public static void setProfile(User profile) {
    Gson json = new Gson();
    String data = json.toJson(profile);

    // commit() writes synchronously, so the profile, and with it haveLogedIn, is on disk when this
    // returns, unlike the apply() used by setToken.
    getEditor().putString(KEY_PROFILE, data).commit();
  }

  public static User getProfile() {
    return AppUtils.fromJson(User.class, getPreferences().getString(KEY_PROFILE, null));
  }

  public static void setToChangeDefaultPass(boolean changing) {
    getEditor().putBoolean(KEY_CHANGE_PASS_DEFAULT, changing).apply();
  }

  @SuppressWarnings("WeakerAccess")
  public static boolean isToChangeDefaultPass() {
    return getPreferences().getBoolean(KEY_CHANGE_PASS_DEFAULT, false);
  }

  /**
   * Defaults to true, so the showcase keeps showing until setNotShowingShowcase runs.
   */
  public static boolean getShowingShowcase() {
    return getPreferences().getBoolean(KEY_SHOW_SHOWCASE, true);
  }

  public static void setNotShowingShowcase() {
    getEditor().putBoolean(KEY_SHOW_SHOWCASE, false).apply();
  }

  /**
   * Coordinates are stored as decimal strings. If either one is missing the result is null, and
   * the Location has an empty provider name.
   */
  public static Location getLastLocation() {
    String lat = getPreferences().getString(KEY_LAST_LOCATION_LAT, null);
    String lng = getPreferences().getString(KEY_LAST_LOCATION_LONG, null);

    if (lat != null && lng != null) {
      double latitude = Double.parseDouble(lat);
      double longitude = Double.parseDouble(lng);

      Location location = new Location("");
      location.setLatitude(latitude);
      location.setLongitude(longitude);

      return location;
    } else return null;
  }

  /**
   * Both coordinates go through one editor and one synchronous commit, so they are stored
   * together; the result is commit()'s success flag.
   */
  public static boolean saveLastLocation(Location location) {
    return getPreferences().edit()
        .putString(KEY_LAST_LOCATION_LAT, String.valueOf(location.getLatitude()))
        .putString(KEY_LAST_LOCATION_LONG, String.valueOf(location.getLongitude()))
        .commit();
  }

  public static String getLastAddress() {
    return getPreferences().getString(KEY_LAST_ADDRESS, null);
  }

  public static boolean saveLastAddress(String address) {
    return getPreferences().edit().putString(KEY_LAST_ADDRESS, address).commit();
  }

  /**
   * Reads the queue, which is an empty array when nothing is stored, appends the report at the end
   * and writes the whole array back. On any exception the stack trace is printed and the report is
   * not queued.
   */
  public static void saveNewQueueReport(PostReport report) {
    try {
      Gson gson = new Gson();
      String temp = getPreferences().getString(KEY_QUEUE_POST, "[]");
      List<PostReport> tempReport = gson.fromJson(temp, new TypeToken<List<PostReport>>() {
      }.getType());
      tempReport.add(report);
      temp = gson.toJson(tempReport);
      getEditor().putString(KEY_QUEUE_POST, temp).apply();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns a new list copied from the stored array; it is empty when nothing is stored or reading
   * fails.
   */
  public static List<PostReport> getAllQueueReport() {
    List<PostReport> queueData = new ArrayList<>();
    try {
      Gson gson = new Gson();
      String temp = getPreferences().getString(KEY_QUEUE_POST, "[]");
      List<PostReport> tempReport = gson.fromJson(temp, new TypeToken<List<PostReport>>() {
      }.getType());

      if (tempReport != null) {
        queueData.addAll(tempReport);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return queueData;
  }

  /**
   * Removes the oldest report, the one at index 0, since saveNewQueueReport appends. With an empty
   * queue remove(0) throws, the exception is caught and printed, and nothing is written.
   */
  public static void deleteQueueReport() {
    try {
      Gson gson = new Gson();
      String temp = getPreferences().getString(KEY_QUEUE_POST, "[]");
      List<PostReport> reports = gson.fromJson(temp, new TypeToken<List<PostReport>>() {
      }.getType());
      reports.remove(0);
      temp = gson.toJson(reports);
      getEditor().putString(KEY_QUEUE_POST, temp).apply();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * clear() keeps the showcase flag, so the showcase does not reappear after clearing once it has
   * been seen.
   */
  public static void clear() {
    // The flag is read before the wipe and written back only when it is false, since true is
    // already its default.
    boolean showingShowcase = getShowingShowcase();
    getEditor().clear().apply();
    if (!showingShowcase) setNotShowingShowcase();
  }

  public static boolean getInVidcallMode() {
    return getPreferences().getBoolean(KEY_IN_VIDCALL_MODE, false);
  }

  public static void setInVidcallMode(boolean mode) {
    getPreferences().edit().putBoolean(KEY_IN_VIDCALL_MODE, mode).apply();
  }

  public static boolean isThereNewNotification() {
    return getPreferences().getBoolean(KEY_BADGE_NOTIFICATION, false);
  }

  public static void saveNewNotification(boolean isThereNotif) {
    getEditor().putBoolean(KEY_BADGE_NOTIFICATION, isThereNotif).apply();
  }

  public static boolean getChatNotif() {
    return getPreferences().getBoolean(KEY_CHAT_NOTIFICATION, false);
  }

  public static void setChatNotif(boolean isThereNotif) {
    getPreferences().edit().putBoolean(KEY_CHAT_NOTIFICATION, isThereNotif).apply();
  }

  /**
   * A notification switch of the settings, under a key of its own ("notification-" and its name);
   * on until it is turned off.
   */
  public static boolean getNotificationSwitch(String name) {
    return getPreferences().getBoolean("notification-" + name, true);
  }

  public static void setNotificationSwitch(String name, boolean on) {
    getEditor().putBoolean("notification-" + name, on).apply();
  }

  public static String getFcmToken() {
    return getPreferences().getString(KEY_FCM_TOKEN, null);
  }

  /**
   * Registers the token with QiscusCore first, then stores it.
   */
  public static void setFcmToken(String token) {
    QiscusCore.registerDeviceToken(token);
    getEditor().putString(KEY_FCM_TOKEN, token).apply();
  }
}
