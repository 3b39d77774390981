/*
 * Formats time values for display. Timestamps passed in are seconds since the epoch, not
 * milliseconds.
 */
package app.android.qluework.polisi110.common;

import android.annotation.SuppressLint;
import android.content.Context;

import app.android.qluework.polisi110.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat") @SuppressWarnings("WeakerAccess")
public class TimeUtils {

    public static long nowSeconds() {
        return Calendar.getInstance().getTimeInMillis() / 1000;
    }

    public static String formatDateTime(Date date, Locale locale) {
        return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.LONG, locale)
                .format(date);
    }

    public static String formatTimestamp(long timestamp, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // Seconds are multiplied back to milliseconds for Date. The pattern uses the default
        // locale and time zone.
        return formatter.format(new Date(timestamp * 1000));
    }

    /**
     * Example: 100000 seconds ago shows the yesterday string, and 200000 shows dd/MM/yyyy. Exactly
     * 86400 or 172800, and any future timestamp (negative elapsed), fall through to the h:mm a
     * time.
     */
    public static String formatRelativeTime(Context context, long timestamp) {
        long elapsed = nowSeconds() - timestamp;

        if (elapsed > 172800) { //Jika lebih dari 2 hari, tampilkan tanggalnya
            return formatTimestamp(timestamp, "dd/MM/yyyy");
        } else if (elapsed > 86400 && elapsed < 172800) { //Jika lebih dari 1 hari, tampilkan kemarin
            return context.getString(R.string.yesterday);
        } else {
            return formatTimestamp(timestamp, "h:mm a");
        }
    }

    /**
     * Only the largest whole unit is shown, truncated. For example, 90061000 ms gives 1 hari, and
     * 59999 ms gives 59 detik.
     */
    public static String formatDuration(long millisUntilFinished) {
        long diffSeconds = millisUntilFinished / 1000 % 60;
        long diffMinutes = millisUntilFinished / (60 * 1000) % 60;
        long diffHours = millisUntilFinished / (60 * 60 * 1000) % 24;
        long diffDays = millisUntilFinished / (24 * 60 * 60 * 1000);

        if (diffDays >= 1) {
            return diffDays + " hari";
        } else if (diffHours >= 1) {
            return diffHours + " jam";
        } else if (diffMinutes >= 1) {
            return diffMinutes + " menit";
        } else {
            return diffSeconds + " detik";
        }
    }
}
