/*
 * Starts the given activity class from an activity with an explicit intent that has no extras or
 * flags.
 */
package com.pelvofen.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity by its class.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }
}
