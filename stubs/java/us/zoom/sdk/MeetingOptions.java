/*
 * Stand-in for us.zoom.sdk.MeetingOptions of the Zoom video-meeting SDK (proprietary, served by no registry): the
 * options of one meeting's screen. The stand-in shows no meeting screen, so it holds no option.
 */
package us.zoom.sdk;

public class MeetingOptions {
}
