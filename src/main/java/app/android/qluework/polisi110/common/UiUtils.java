package app.android.qluework.polisi110.common;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class UiUtils {

  /**
   * Taps closer together than this are one tap.
   */
  private static final long RAPID_TAP_MILLIS = 1000;

  /**
   * True when the last accepted tap, at lastClickTime (SystemClock.elapsedRealtime), was less
   * than a second ago. 0 means no tap yet.
   */
  public static boolean isRapidTap(long lastClickTime) {
    return lastClickTime > 0 && SystemClock.elapsedRealtime() - lastClickTime < RAPID_TAP_MILLIS;
  }

  public static void hideKeyboard(Activity activity) {
    View view = activity.getCurrentFocus();
    if (view == null) {
      view = activity.getWindow().getDecorView();
    }
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Drops the spaces typed or pasted into the field.
   */
  public static InputFilter trimSpaceFilter(EditText editText) {
    return (source, start, end, dest, dstart, dend) -> {
      String typed = source.subSequence(start, end).toString();
      return typed.contains(" ") ? typed.replace(" ", "") : null;
    };
  }

  /**
   * The factor that fits a width x height item into the screen, keeping its aspect ratio.
   */
  public static float getMinScreenDp(Activity activity, int width, int height) {
    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    return Math.min((float) metrics.widthPixels / width, (float) metrics.heightPixels / height);
  }
}
