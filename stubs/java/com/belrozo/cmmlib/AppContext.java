/*
 * Stand-in for com.belrozo.cmmlib.AppContext of the video-meeting SDK (proprietary, served by no registry): a
 * named store of the SDK's configuration, kept in the app's SharedPreferences.
 */
package com.belrozo.cmmlib;

import android.content.Context;
import android.content.SharedPreferences;

public class AppContext {

    /** The app name under which the meeting SDK keeps its values. */
    public static final String APP_NAME = "zoom_meeting";

    private static Context context;

    private final String name;

    /** Keeps the application context that every store writes through. */
    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The store of the given name, e.g. "config". */
    public AppContext(String name) {
        this.name = name;
    }

    /** Stores a value under the key for the given app name. */
    public void setKeyValue(String key, String value, String appName) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        preferences.edit().putString(appName + "." + key, value).apply();
    }
}
