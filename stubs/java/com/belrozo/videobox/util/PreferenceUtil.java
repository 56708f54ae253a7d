/*
 * Stand-in for com.belrozo.videobox.util.PreferenceUtil of the video-meeting SDK (proprietary, served by no
 * registry): the SDK's own preferences, in the SharedPreferences of the context kept by VideoBoxApplication.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrozo.videobox.VideoBoxApplication;

public final class PreferenceUtil {

    private static final String NAME = "zoom_sdk_preferences";

    private PreferenceUtil() {
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static String readStringValue(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void saveBooleanValue(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void saveStringValue(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    private static SharedPreferences preferences() {
        return VideoBoxApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
