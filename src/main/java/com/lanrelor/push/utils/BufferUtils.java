/*
 * Converts between frame body bytes and strings, always as UTF-8, so the result does not depend on
 * the device's default charset.
 */
package com.lanrelor.push.utils;

import java.nio.charset.Charset;

/**
 * UTF-8 conversion of frame bodies.
 */
public final class BufferUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private BufferUtils() {
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    public static byte[] stringToBytes(String text) {
        return text.getBytes(UTF_8);
    }
}
