/*
 * Stand-in for us.zoom.sdk.MeetingServiceListener of the Zoom video-meeting SDK (proprietary, served by no
 * registry): what registers itself with the MeetingService for its meeting events (this stand-in sends none).
 */
package us.zoom.sdk;

public interface MeetingServiceListener {
}
