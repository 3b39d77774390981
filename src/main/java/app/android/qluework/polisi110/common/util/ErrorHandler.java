package app.android.qluework.polisi110.common.util;

import android.util.Log;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.AppContextHolder;
import app.android.qluework.polisi110.data.remote.ApiResponse;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * Turns a failed call into what the screens show.
 */
public class ErrorHandler {

  private static final String TAG = "ErrorHandler";

  /**
   * Element 0 is the message. When the network could not be reached, or did not answer in time,
   * it is the no_inet or timeout_inet text and element 1 is the image to show with it.
   */
  public static List<Object> getErrorDisplayInfo(Throwable throwable) {
    List<Object> info = new ArrayList<>();
    if (throwable instanceof SocketTimeoutException) {
      info.add(AppContextHolder.getContext2().getString(R.string.timeout_inet));
      info.add(R.drawable.ic_snackbar_no_inet);
    } else if (throwable instanceof IOException) {
      info.add(AppContextHolder.getContext2().getString(R.string.no_inet));
      info.add(R.drawable.ic_snackbar_no_inet);
    } else {
      info.add(getErrorMessage(throwable));
    }
    return info;
  }

  /**
   * The message of the backend's answer to a failed call; any other error gives the general
   * error text.
   */
  public static String getErrorMessage(Throwable throwable) {
    if (throwable instanceof HttpException) {
      try {
        // peek leaves the body unread, so a second look at the same error finds the message too.
        String body = ((HttpException) throwable).response().errorBody().source().peek().readUtf8();
        ApiResponse response = new Gson().fromJson(body, ApiResponse.class);
        if (response != null && response.getMessage() != null) {
          return response.getMessage();
        }
      } catch (IOException | JsonParseException e) {
        recordError(TAG, e);
      }
    }
    return AppContextHolder.getContext2().getString(R.string.error_there_are_problem);
  }

  public static void recordError(String tag, Exception exception) {
    Log.e(tag, String.valueOf(exception.getMessage()), exception);
    FirebaseCrashlytics.getInstance().recordException(exception);
  }
}
