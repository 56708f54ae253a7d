/*
 * Shows one meeting's details and lets the user start or join it through ZoomSDK. onCreate binds
 * views, restores saved fields and reads is_framer. It then sets up the shared ZoomSDK singleton:
 * it checks the device, writes the context, domain config and cached verification, and may start
 * auth, before applying the app's key, meeting options and settings. After that it asks
 * ManageMeetingDetailsTask for meetingId and the stored user id. The activity acts as the SDK's
 * initialize listener and, after result 0, as a MeetingService listener; onDestroy detaches both.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.belrozo.cmmlib.AppContext;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.util.PreferenceUtil;

import java.util.Locale;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.sdk.MeetingOptions;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitializeListener;

import zj.health.zyyy.doctor.AppConfig;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ManageMeetingDetailsModel;
import zj.health.zyyy.doctor.activitys.managemeeting.task.ManageMeetingDetailsTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * Implements both SDK listener interfaces so one instance can be stored in sdk.initializeListener
 * and passed to MeetingService.addListener.
 */
public class ManageMeetingDetailsActivity extends BaseLoadingActivity<ManageMeetingDetailsModel> implements MeetingServiceListener, ZoomSDKInitializeListener {

    //会议id
    @InjectExtra("meet_id") public int meetingId;

    /**
     * View fields are not private because the generated ViewInjector in this package assigns them
     * directly, and every one of them is a required view.
     */
    @InjectView(R.id.content) public LinearLayout content;
    @InjectView(R.id.meeting_title) public TextView title;
    @InjectView(R.id.time) public TextView time;
    @InjectView(R.id.leader) public TextView leader;
    @InjectView(R.id.join) public TextView join;
    @InjectView(R.id.details)  public TextView details;
    @InjectView(R.id.meeting_id)  public TextView meeting_id;
    @InjectView(R.id.submit) public Button submit;
    public ManageMeetingDetailsModel model;

    private ZoomSDK zoomSdk;
    /**
     * Package-private. The Icicle saves and restores it, and both onCreate and joinMeeting
     * overwrite it from AppConfig.
     */
    String isFramer;
    /**
     * Saved and restored by the Icicle. urlId goes to both the start call and the join call, while
     * userToken goes only to the start call.
     */
    public String  urlId;
    public String  userToken;


    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_meeting_details);
        // Must follow setContentView, because the injector throws IllegalStateException for any
        // required view it cannot find.
        ButterKnife.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        AppConfig appConfig = AppConfig.getInstance(this);
        // Replaces any isFramer value just restored from saved state.
        isFramer = appConfig.get("is_framer");
        //初始化
        if (this.zoomSdk == null) {
            // The SDK is a process-wide singleton whose fields are written directly below, so
            // state set here outlives this activity.
            ZoomSDK sdk = ZoomSDK.getInstance();
            if (this == null) {
                throw new NullPointerException("context cannot be null");
            }
            if (this == null) {
                throw new NullPointerException("listener cannot be null");
            }
            // A singleton already marked initialized skips the device check and the setup. The
            // key, options and settings calls after this if-else still run.
            if (sdk.initialized) {
                Log.w(ZoomSDK.TAG, "initialized twice!!!");
                // Calls this activity's own onZoomSDKInitializeResult(0), which registers the
                // meeting listener just as a successful callback would.
                onZoomSDKInitializeResult(0);
            } else {
                if (this == null) {
                    throw new NullPointerException("argument context is null");
                }
                // the device needs OpenGL ES 2.0 and a CPU newer than armeabi / armeabi-v6
                ConfigurationInfo configurationInfo = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo();
                boolean supported;
                // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is
                // version 2.0. A device reporting 0x10001 is logged as "0x10001" and rejected.
                if (configurationInfo.reqGlEsVersion < 0x20000) {
                    Log.w(ZoomSDK.TAG, "isDeviceSupported, GLES version is too low: "
                            + String.format(Locale.US, "0x%05x", configurationInfo.reqGlEsVersion));
                    supported = false;
                } else if (!Build.CPU_ABI.equals("armeabi") && !Build.CPU_ABI.startsWith("armeabi-v6")) {
                    supported = true;
                } else {
                    Log.w(ZoomSDK.TAG, "isDeviceSupported, CPU ABI is not supported: " + Build.CPU_ABI);
                    supported = false;
                }
                if (!supported) {
                    // onZoomSDKInitializeResult acts only on 0, so an unsupported device gets no
                    // meeting listener.
                    onZoomSDKInitializeResult(99);
                } else {
                    // Storing the application context instead of this activity keeps the
                    // singleton's context valid after this screen is destroyed.
                    sdk.context = getApplicationContext();
                    if (sdk.context == null) {
                        throw new NullPointerException("call getApplicationContext() from the input context returns null");
                    }
                    VideoBoxApplication.initialize(sdk.context);
                    AppContext.initialize(sdk.context);
                    if ("www.zoomus.cn".length() > 0) {
                        sdk.domain = "www.zoomus.cn";
                        String webServer = "https://" + sdk.domain;
                        AppContext config = new AppContext("config");
                        // Both webserver keys receive the same https URL built from sdk.domain.
                        config.setKeyValue("conf.webserver", webServer, AppContext.APP_NAME);
                        config.setKeyValue("conf.webserver.before.cn", webServer, AppContext.APP_NAME);
                        Log.i(ZoomSDK.TAG, "setDomain, set Zoom domain as " + sdk.domain);
                    }
                    VideoBoxApplication.initialize(sdk.context, "zoom_meeting");
                    // From here on, this activity receives the initialization results sent through
                    // sdk.initializeListener.
                    sdk.initializeListener = this;
                    // Verification is cached per package. If an earlier run verified this same key
                    // and secret pair, initialized becomes true at once, and joinMeeting passes
                    // its check without waiting for auth.
                    boolean verified = PreferenceUtil.readBooleanValue(sdk.context.getPackageName() + ".is_app_verified", false);
                    String lastAppKey = PreferenceUtil.readStringValue(sdk.context.getPackageName() + ".last_verified_app_key", null);
                    String lastAppSecret = PreferenceUtil.readStringValue(sdk.context.getPackageName() + ".last_verified_app_secret", null);
                    if (verified && StringUtil.isSameString("YOUR_ZOOM_APP_KEY", lastAppKey)
                            && StringUtil.isSameString("YOUR_ZOOM_APP_SECRET", lastAppSecret)) {
                        sdk.initialized = true;
                    }
                    // Result 2 is ignored by onZoomSDKInitializeResult, and setup carries on after
                    // this log.
                    if ("YOUR_ZOOM_APP_KEY".length() == 0 || "YOUR_ZOOM_APP_SECRET".length() == 0) {
                        Log.e(ZoomSDK.TAG, "illegal app key or secret.");
                        if (sdk.initializeListener != null) {
                            sdk.initializeListener.onZoomSDKInitializeResult(2);
                        }
                    }
                    // sdk.authStarted is set below, so this block runs once per SDK instance.
                    if (!sdk.authStarted) {
                        PTUI ptui = PTUI.getInstance();
                        // The singleton's auth listener, if it has one, is added to PTUI before
                        // the auth call below.
                        PTUI.ISDKAuthListener authListener = sdk.authListener;
                        if (authListener != null) {
                            ptui.addSDKAuthListener(authListener);
                        }
                        sdk.appKey = "YOUR_ZOOM_APP_KEY";
                        sdk.appSecret = "YOUR_ZOOM_APP_SECRET";
                        sdk.authPending = true;
                        sdk.authStarted = true;
                        PTApp ptApp = PTApp.getInstance();
                        // Auth is requested here only when the mainboard exists and is initialized.
                        // Otherwise the key and secret are only stored.
                        if (Mainboard.getMainboard() != null && Mainboard.getMainboard().initialized) {
                            ptApp.sdkAuthImpl("YOUR_ZOOM_APP_KEY", "YOUR_ZOOM_APP_SECRET");
                        }
                    }
                }
            }
            // Runs for every outcome of the branch above, an unsupported device included. The
            // fully qualified name keeps it apart from the imported AppContext class.
            ZoomSDK.setAppKey(this, zj.health.zyyy.doctor.AppContext.zoomKey, zj.health.zyyy.doctor.AppContext.zoomSecret);
            ZoomSDK.setMeetingOptions(this, zj.health.zyyy.doctor.AppContext.zoomOption);
            ZoomSDK.setMeetingSettings(this, zj.health.zyyy.doctor.AppContext.zoomSetting);
        }
        else {
            addMeetingListener();
        }
        ManageMeetingDetailsTask manageMeetingDetailsTask = new ManageMeetingDetailsTask(this, this);
        // parseInt throws NumberFormatException for a missing or non-numeric user_id, which ends
        // onCreate before the header and views are set up.
        int userId = Integer.parseInt(appConfig.get("user_id"));
        manageMeetingDetailsTask.setData(meetingId, userId);
        manageMeetingDetailsTask.request();

        new HeaderView(this).setTitleResource(R.string.title_activity_mange_meeting_details);
        // The screen starts with submit disabled and content hidden, and nothing in this class
        // reverses either.
        submit.setEnabled(false);
        ViewUtils.setGone(content, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The SDK outlives this screen: it must not keep it as a listener.
        ZoomSDK sdk = ZoomSDK.getInstance();
        // Compared by identity, so a newer screen that registered itself later is not unhooked.
        if (sdk.initializeListener == this) {
            sdk.initializeListener = null;
        }
        MeetingService meetingService = sdk.getMeetingService();
        // getMeetingService may return null, as addMeetingListener also allows, and removal is
        // skipped then.
        if (meetingService != null) {
            meetingService.removeListener(this);
        }
        super.onDestroy();
    }

    /**
     * Called through the click listener that the view injector attaches to submit. The view
     * argument is not used.
     */
    @OnClick(R.id.submit)
    public void joinMeeting(View view) {
        ZoomSDK sdk = ZoomSDK.getInstance();
        // The task has stored is_framer for this meeting since onCreate read it.
        isFramer = AppConfig.getInstance(this).get("is_framer");
        // A click does nothing while sdk.initialized is false.
        if (sdk.initialized) {
            MeetingService meetingService = sdk.getMeetingService();
            MeetingOptions options = new MeetingOptions();
            // the meeting's framer starts it, everyone else joins
            if ("1".equals(isFramer)) {
                // Only the exact string "1" reaches here, so null or any other value takes the
                // join branch.
                meetingService.startMeeting(this, "YOUR_ZOOM_USER_ID", userToken, urlId, "ZoomUS SDK", options);
            } else {
                // Joining passes urlId, an empty string and no token.
                meetingService.joinMeeting(this, urlId, "ZoomUS SDK", "", options);
            }
        }
    }


    /**
     * Called for an initialize result of 0. When there is no meeting service nothing is
     * registered, and onDestroy removes whatever was added.
     */
    private void addMeetingListener() {
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        if (meetingService != null) {
            meetingService.addListener(this);
        }
    }


    /**
     * Receives the direct calls from onCreate and any result the SDK passes through
     * sdk.initializeListener. Each result of 0 calls addListener again.
     */
    @Override
    public void onZoomSDKInitializeResult(int errorCode) {
        if (errorCode == 0) {
            addMeetingListener();
        }
    }
}
