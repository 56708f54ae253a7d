/*
 * Stand-in for com.belrozo.videobox.mainboard.Mainboard of the video-meeting SDK (proprietary, served by no
 * registry): the SDK's engine, which must be initialised before authentication and chat. The stand-in loads no
 * native engine; starting it makes it ready at once.
 */
package com.belrozo.videobox.mainboard;

public class Mainboard {

    private static Mainboard mainboard;

    public final String appName;

    public boolean initialized;

    private Mainboard(String appName) {
        this.appName = appName;
    }

    /** The mainboard; null until it is started. */
    public static Mainboard getMainboard() {
        return mainboard;
    }

    /** Creates the mainboard for the given app name once and marks it initialised. */
    public static synchronized void start(String appName) {
        if (mainboard == null) {
            mainboard = new Mainboard(appName);
        }
        mainboard.initialized = true;
    }
}
