/*
 * Checks typed passwords by length only, and both methods share one length rule.
 */
package zj.health.zyyy.doctor.util;

/**
 * Checks of what the user typed.
 */
public final class ValidUtils {

    private ValidUtils() {
    }

    /** A password has 6 to 16 characters. */
    public static boolean isValidPassword(String text) {
        // Only the number of chars counts, not what they are; null is invalid.
        return text != null && text.length() >= 6 && text.length() <= 16;
    }

    /** The same rule as isValidPassword (the password screen checks every field with it). */
    public static boolean isValid(String text) {
        return isValidPassword(text);
    }
}
