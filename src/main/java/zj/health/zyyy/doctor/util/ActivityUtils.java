/*
 * Wraps Activity.startActivity with an explicit intent to a class of the app; the second form
 * first hands the new intent to a callback, so extras and flags are set before the start.
 */
package zj.health.zyyy.doctor.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity of the app by its class.
 */
public final class ActivityUtils {

    /** Adds extras or flags to the intent before it is started. */
    public interface OnIntentPutListener {

        void onIntentPut(Intent intent);
    }

    private ActivityUtils() {
    }

    public static void startActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }

    /** The listener fills the intent before it is started. */
    public static void startActivity(Activity activity, Class<?> target, OnIntentPutListener listener) {
        Intent intent = new Intent(activity, target);
        // Runs before startActivity, so whatever the listener puts is in the intent the target
        // receives; a null listener throws NullPointerException.
        listener.onIntentPut(intent);
        activity.startActivity(intent);
    }
}
