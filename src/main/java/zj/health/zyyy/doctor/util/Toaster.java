/*
 * Shows a short Toast from either a string resource id or text, so callers need not repeat the
 * length and the show call.
 */
package zj.health.zyyy.doctor.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class Toaster {

    private Toaster() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
