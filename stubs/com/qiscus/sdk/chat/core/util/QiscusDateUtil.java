// Stand-in for Qiscus chat-core's QiscusDateUtil: whether two dates fall on the same day.
package com.qiscus.sdk.chat.core.util;

import java.util.Calendar;
import java.util.Date;

public class QiscusDateUtil {
    public static boolean isDateEqualIgnoreTime(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }
}
