/*
 * Stand-in for com.belrozo.videobox.ptapp.PTApp of the video-meeting SDK (proprietary, served by no registry): the
 * SDK's engine interface. Authentication has no server here: any non-empty key and secret are accepted, and the
 * answer goes out through PTUI at once.
 */
package com.belrozo.videobox.ptapp;

import android.text.TextUtils;

public class PTApp {

    /** The answer for an accepted key and secret. */
    public static final int AUTH_SUCCESS = 0;
    /** The answer for an empty key or secret. */
    public static final int AUTH_INVALID_KEY = 2;

    private static PTApp instance;

    public static synchronized PTApp getInstance() {
        if (instance == null) {
            instance = new PTApp();
        }
        return instance;
    }

    /** Authenticates the app's key and secret; the answer reaches PTUI's auth listeners. */
    public void sdkAuthImpl(String key, String secret) {
        boolean valid = !TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret);
        PTUI.getInstance().dispatchSDKAuth(valid ? AUTH_SUCCESS : AUTH_INVALID_KEY);
    }
}
