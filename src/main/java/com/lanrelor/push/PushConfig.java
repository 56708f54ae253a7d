/*
 * Carries the push client's settings to the service, which reads them through getPushConfig; the
 * package name is stored exactly as passed in.
 */
package com.lanrelor.push;

import android.content.Context;

/**
 * Push settings of the app the service runs in.
 */
public class PushConfig {

    /** Package of the app; the category of its heartbeat broadcast. */
    public final String packageName;

    public PushConfig(Context context, String packageName) {
        this.packageName = packageName;
    }
}
