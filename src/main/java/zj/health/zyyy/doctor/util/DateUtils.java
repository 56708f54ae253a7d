/*
 * Formats the current time or a given time as text and reads date-time text back. Each call builds
 * a new SimpleDateFormat, so no formatter is shared between threads, and all of them use the
 * default time zone.
 */
package zj.health.zyyy.doctor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts: "yyyy-MM-dd" for days, "HH:mm" for times, "yyyy-MM-dd HH:mm:ss" for moments.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The day as "yyyy-MM-dd". */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return format(new Date());
    }

    /** The time of day ms milliseconds from now, as "HH:mm". */
    public static String getTimeAfter(long ms) {
        // Only the time of day is kept, so at 23:50 an ms of 1,200,000 (20 minutes) gives "00:10"
        // and the change of day is lost.
        return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + ms));
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Reads "yyyy-M-d H:m:ss" text (zero padding optional); null when it does not fit. */
    public static Date parse(String text) {
        try {
            // Single-letter fields accept one or more digits, so padded and unpadded months, days
            // and hours both parse; the parser is lenient by default, so a month of 13 rolls into
            // January of the next year.
            return new SimpleDateFormat("yyyy-M-d H:m:ss").parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
