/*
 * Stand-in for the meeting settings of the Zoom video-meeting SDK (proprietary, served by no registry): the
 * settings every meeting starts with. The stand-in runs no audio or video, so it holds no setting.
 */
package us.zoom.sdk;

public class MeetingSettings {
}
