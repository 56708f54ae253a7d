/*
 * Stand-in for us.zoom.sdk.MeetingServiceListener of the Zoom video-meeting SDK (proprietary, served by no
 * registry): told what became of a meeting started or joined through the MeetingService.
 */
package us.zoom.sdk;

public interface MeetingServiceListener {

    /**
     * A meeting event (MeetingService.MEETING_EVENT_*) with its error code (0 for none). The body is empty by
     * default, for listeners that only register themselves.
     */
    default void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode) {
    }
}
