/*
 * Formats timestamps as text.
 */
package zj.health.zyyy.doctor.activitys.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time texts of the message lists.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The moment (milliseconds since 1970) as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long time) {
        // Uses the default time zone, so 0 shows as 1970-01-01 08:00 where that zone is UTC+8.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
