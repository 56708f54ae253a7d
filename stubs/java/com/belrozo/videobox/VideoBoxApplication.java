/*
 * Stand-in for com.belrozo.videobox.VideoBoxApplication of the video-meeting SDK (proprietary, served by no
 * registry): keeps the application context for the SDK and starts its mainboard (the stand-in has no native
 * engine to load, so the mainboard is ready at once).
 */
package com.belrozo.videobox;

import android.content.Context;

import com.belrozo.videobox.mainboard.Mainboard;

public final class VideoBoxApplication {

    private static Context context;

    private VideoBoxApplication() {
    }

    /** Keeps the application context. */
    public static void initialize(Context ctx) {
        context = ctx;
    }

    /** Keeps the application context and starts the mainboard for the given app name. */
    public static void initialize(Context ctx, String appName) {
        context = ctx;
        Mainboard.start(appName);
    }

    /** The context kept by initialize; null before. */
    public static Context getContext() {
        return context;
    }
}
