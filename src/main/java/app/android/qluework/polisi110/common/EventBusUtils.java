package app.android.qluework.polisi110.common;

import org.greenrobot.eventbus.e_2;

public class EventBusUtils {

  public static void register(Object object) {
    e_2.a().b(object);
  }

  public static void registerSafely(Object object) {
    if (!e_2.a().a(object)) {
      e_2.a().c(object);
    }
  }

  public static void unregisterSafely(Object object) {
    if (e_2.a().a(object)) {
      e_2.a().d(object);
    }
  }
}
