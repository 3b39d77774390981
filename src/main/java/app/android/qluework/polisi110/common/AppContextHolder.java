package app.android.qluework.polisi110.common;

import android.content.Context;

/**
 * Process-wide holder for a Context handed in once through init.
 */
public class AppContextHolder {

  /**
   * Created lazily on first use; init and getContext2 share this one instance.
   */
  private static AppContextHolder instance;

  private Context context;

  public static void init(Context context) {
    getInstance().setContext(context);
  }

  private void setContext(Context context) {
    this.context = context;
  }

  private static AppContextHolder getInstance() {
    if (instance == null) {
      instance = new AppContextHolder();
    }
    return instance;
  }

  public static Context getContext2() {
    return getInstance().requireContext();
  }

  /**
   * getContext2 before init throws rather than returning null.
   */
  private Context requireContext() {
    if (context == null) {
      throw new IllegalStateException("Must call init first before getContext()");
    }
    return context;
  }

}
