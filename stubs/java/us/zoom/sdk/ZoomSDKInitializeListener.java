/*
 * Stand-in for us.zoom.sdk.ZoomSDKInitializeListener of the Zoom video-meeting SDK (proprietary, served by no
 * registry): told how the SDK's initialisation ended.
 */
package us.zoom.sdk;

public interface ZoomSDKInitializeListener {

    /** 0 when the SDK is ready; otherwise why not (2 a missing app key or secret). */
    void onZoomSDKInitializeResult(int errorCode);
}
