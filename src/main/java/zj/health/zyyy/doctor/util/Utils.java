/*
 * Hands phone numbers to the dialer and SMS apps through intents, and converts text to numbers and
 * back for calculator screens without throwing on bad input.
 */
package zj.health.zyyy.doctor.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.DecimalFormat;

/**
 * Phone and SMS intents, and number parsing and formatting for the calculators.
 */
public final class Utils {

    private Utils() {
    }

    /** Opens the dialer with the number. */
    public static void callPhone(Context context, String number) {
        // ACTION_DIAL only fills in the number and the user still presses call, so no call
        // permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Opens the SMS editor for the number, with the body filled in when it is not null. */
    public static void sendSms(Context context, String number, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        if (body != null) {
            // "sms_body" is the extra that SMS apps read to fill in the message.
            intent.putExtra("sms_body", body);
        }
        context.startActivity(intent);
    }

    /** The number in the text, or 0 when the text is null or no number. */
    public static double parseDouble(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 12.5 " gives 12.5, while "abc" gives 0, the
            // same as a typed 0.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value with two decimals, e.g. 12.345 gives "12.35". */
    public static String formatNumber(double value) {
        // DecimalFormat rounds HALF_EVEN and uses the default locale's separator, so in a locale
        // that uses a comma 0.5 gives "0,50"; at least one integer digit is always written.
        return new DecimalFormat("0.00").format(value);
    }

    /** The value with two decimals, as formatNumber. */
    public static String formatDecimal(double value) {
        return formatNumber(value);
    }
}
