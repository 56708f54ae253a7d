/*
 * Stand-in for com.belrozo.videobox.ptapp.PTUI of the video-meeting SDK (proprietary, served by no registry): the
 * point where the SDK's engine reports back; here only the answer to an SDK authentication.
 */
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class PTUI {

    /** Told the answer to an SDK authentication. */
    public interface ISDKAuthListener {

        /** 0 when the app key and secret are accepted. */
        void onSDKAuth(int result);
    }

    private static PTUI instance;

    private final List<ISDKAuthListener> sdkAuthListeners = new ArrayList<ISDKAuthListener>();

    public static synchronized PTUI getInstance() {
        if (instance == null) {
            instance = new PTUI();
        }
        return instance;
    }

    /** Adds a listener; one already added is not added again. */
    public void addSDKAuthListener(ISDKAuthListener listener) {
        if (!sdkAuthListeners.contains(listener)) {
            sdkAuthListeners.add(listener);
        }
    }

    /** Tells every auth listener the answer. */
    public void dispatchSDKAuth(int result) {
        for (ISDKAuthListener listener : new ArrayList<ISDKAuthListener>(sdkAuthListeners)) {
            listener.onSDKAuth(result);
        }
    }
}
