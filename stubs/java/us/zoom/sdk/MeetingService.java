/*
 * Stand-in for us.zoom.sdk.MeetingService of the Zoom video-meeting SDK (proprietary, served by no registry). It
 * runs no audio or video: starting or joining only checks the arguments and makes that meeting the current one.
 */
package us.zoom.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {

    public static final int MEETING_ERROR_SUCCESS = 0;
    public static final int MEETING_ERROR_INVALID_ARGUMENTS = 1;
    public static final int MEETING_ERROR_SDK_NOT_INITIALIZED = 2;

    private final ZoomSDK sdk;
    private String meetingNumber;
    private boolean host;
    private final List<MeetingServiceListener> listeners = new ArrayList<MeetingServiceListener>();

    MeetingService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    /** Takes a listener for meeting events; this stand-in sends none. */
    public void addListener(MeetingServiceListener listener) {
        listeners.add(listener);
    }

    /** Drops a listener given to addListener. */
    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    /** Starts a meeting as its host; needs the meeting number and the host's token. */
    public int startMeeting(Context context, String userId, String zoomToken, String meetingNo,
                            String displayName, MeetingOptions options) {
        return open(meetingNo, !TextUtils.isEmpty(zoomToken), true);
    }

    /** Joins a meeting as a participant; needs the meeting number. */
    public int joinMeeting(Context context, String meetingNo, String displayName, String password,
                           MeetingOptions options) {
        return open(meetingNo, true, false);
    }

    /** The number of the meeting started or joined last; null before the first. */
    public String getMeetingNumber() {
        return meetingNumber;
    }

    /** Whether the current meeting was started (true) or joined (false). */
    public boolean isHost() {
        return host;
    }

    private int open(String meetingNo, boolean argumentsValid, boolean asHost) {
        int error;
        if (!sdk.initialized) {
            error = MEETING_ERROR_SDK_NOT_INITIALIZED;
        } else if (TextUtils.isEmpty(meetingNo) || !argumentsValid) {
            error = MEETING_ERROR_INVALID_ARGUMENTS;
        } else {
            error = MEETING_ERROR_SUCCESS;
            meetingNumber = meetingNo;
            host = asHost;
        }
        return error;
    }
}
