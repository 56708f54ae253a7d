/*
 * Thin wrappers over android.util.Log. The overloads without a tag log under "push", and the
 * format overloads build the text with String.format before logging.
 */
package com.lanrelor.push.utils;

import android.util.Log;

/**
 * Logging of the push client.
 */
public final class L {

    private static final String TAG = "push";

    private L() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * A format whose placeholders do not match args throws from String.format before anything is
     * logged.
     */
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
