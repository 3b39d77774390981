package app.android.qluework.polisi110.common;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

  public static void post(Object object) {
    EventBus.getDefault().post(object);
  }

  public static void registerSafely(Object object) {
    if (!EventBus.getDefault().isRegistered(object)) {
      EventBus.getDefault().register(object);
    }
  }

  public static void unregisterSafely(Object object) {
    if (EventBus.getDefault().isRegistered(object)) {
      EventBus.getDefault().unregister(object);
    }
  }
}
