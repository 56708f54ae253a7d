/*
 * Stand-in for us.zoom.sdk.ZoomSDK of the Zoom video-meeting SDK (proprietary, served by no registry). The app
 * runs the SDK's initialisation itself on these public fields (ManageMeetingDetailsActivity); the stand-in's part
 * is the answer to the SDK authentication: it marks the SDK initialised, remembers the verified key and secret
 * and tells the initialize listener.
 */
package us.zoom.sdk;

import android.content.Context;

import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.util.PreferenceUtil;

public class ZoomSDK {

    public static final String TAG = "ZoomSDK";

    private static ZoomSDK instance;

    /** The Zoom web domain, e.g. "www.zoomus.cn". */
    public String domain;

    /** The application context. */
    public Context context;

    /** True once the app key and secret are verified; meetings can be started or joined only then. */
    public boolean initialized;

    public ZoomSDKInitializeListener initializeListener;

    public String appKey;

    public String appSecret;

    /** True once the authentication has been set going (it is set going once). */
    public boolean authStarted;

    /** True while an authentication waits for its answer. */
    public boolean authPending;

    /** The SDK's own listener for the answer to the authentication. */
    public PTUI.ISDKAuthListener authListener = new PTUI.ISDKAuthListener() {
        @Override
        public void onSDKAuth(int result) {
            authPending = false;
            if (result == 0) {
                initialized = true;
                String prefix = context.getPackageName();
                PreferenceUtil.saveBooleanValue(prefix + ".is_app_verified", true);
                PreferenceUtil.saveStringValue(prefix + ".last_verified_app_key", appKey);
                PreferenceUtil.saveStringValue(prefix + ".last_verified_app_secret", appSecret);
            }
            if (initializeListener != null) {
                initializeListener.onZoomSDKInitializeResult(result);
            }
        }
    };

    MeetingOptions meetingOptions;

    MeetingSettings meetingSettings;

    private final MeetingService meetingService = new MeetingService(this);

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    /** The app's key and secret for the next authentication. */
    public static void setAppKey(Context context, String key, String secret) {
        getInstance().appKey = key;
        getInstance().appSecret = secret;
    }

    /** The default options of the meetings' screens (the stand-in shows no meeting screen). */
    public static void setMeetingOptions(Context context, MeetingOptions options) {
        getInstance().meetingOptions = options;
    }

    /** The settings every meeting starts with (the stand-in runs no audio or video). */
    public static void setMeetingSettings(Context context, MeetingSettings settings) {
        getInstance().meetingSettings = settings;
    }

    /** The meeting service; null until the SDK is initialised. */
    public MeetingService getMeetingService() {
        return initialized ? meetingService : null;
    }
}
