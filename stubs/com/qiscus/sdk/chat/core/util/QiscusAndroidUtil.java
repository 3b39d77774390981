// Stand-in for Qiscus chat-core's QiscusAndroidUtil: comparison of comment ids.
package com.qiscus.sdk.chat.core.util;

public class QiscusAndroidUtil {
    public static int compare(long x, long y) {
        return Long.compare(x, y);
    }
}
