/*
 * Stores itself in a static field when the process starts, so any code can reach the application
 * and its context without being passed one. onCreate picks the cache folder, preferring external
 * storage when it is mounted. A message screen registers itself as the current ActivityMessageLife
 * and clears it when it leaves. The static flags are plain shared booleans that screens set and
 * check.
 */
package zj.health.zyyy.doctor;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import us.zoom.sdk.MeetingOptions;
import us.zoom.sdk.MeetingSettings;

/**
 * The Application: the app's context, its cache folder, the message screen that is open now and
 * the flags that tell screens that data changed while they were away.
 */
public class AppContext extends Application {

    /** A message screen; a push for the same type and target refreshes it instead of notifying. */
    public interface ActivityMessageLife {

        int getType();

        long getTargetId();

        void onNewMessage();
    }

    public static volatile boolean contactChangePending;

    public static volatile boolean newsChangePending;

    public static volatile boolean canceledMesssage;

    /** The app's key and secret for the video-meeting SDK, and the options and settings its meetings get. */
    public static String zoomKey = "YOUR_ZOOM_APP_KEY";

    public static String zoomSecret = "YOUR_ZOOM_APP_SECRET";

    public static MeetingOptions zoomOption = new MeetingOptions();

    public static MeetingSettings zoomSetting = new MeetingSettings();

    /**
     * Null until onCreate runs; the static setters use it without a null check.
     */
    private static AppContext instance;

    public File cacheDir;

    private ActivityMessageLife activityMessageLife;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // getExternalCacheDir can return null even when the card is mounted, hence the second
        // test; the internal cache is the fallback.
        cacheDir = hasSdCard() && getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void setActivityMessageLife(ActivityMessageLife life) {
        instance.activityMessageLife = life;
    }

    public static void clearActivityMessageLife() {
        // Clears whichever screen is registered, not only the caller's.
        instance.activityMessageLife = null;
    }

    public ActivityMessageLife getActivityMessageLife() {
        return activityMessageLife;
    }
}
