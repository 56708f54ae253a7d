/*
 * Stand-in for us.zoom.androidlib.app.ZMActivity of the Zoom video-meeting SDK (proprietary, served by no
 * registry): the base of the SDK's screens, a FragmentActivity so that they can hold the SDK's fragments.
 */
package us.zoom.androidlib.app;

import android.support.v4.app.FragmentActivity;

public class ZMActivity extends FragmentActivity {
}
