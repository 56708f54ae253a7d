/*
 * Produces the Base64 text of the register key, built on BufferUtils' UTF-8 bytes and Android's
 * Base64.
 */
package com.lanrelor.push.utils;

import android.util.Base64;

/**
 * Base64 of the register key.
 */
public final class PushBase64 {

    private PushBase64() {
    }

    /** Standard Base64 of the UTF-8 bytes, on one line. */
    public static String encode(String text) {
        return Base64.encodeToString(BufferUtils.stringToBytes(text), Base64.NO_WRAP);
    }
}
