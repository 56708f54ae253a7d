/*
 * Stand-in for us.zoom.androidlib.util.StringUtil of the Zoom video-meeting SDK (proprietary, served by no
 * registry): string helpers.
 */
package us.zoom.androidlib.util;

public final class StringUtil {

    private StringUtil() {
    }

    /** Whether both are null or both hold the same text. */
    public static boolean isSameString(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
