/*
 * Sets a view's visibility from a boolean in three forms that differ only in what true means, and
 * closes the soft keyboard through InputMethodManager.
 */
package zj.health.zyyy.doctor.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Visibility helpers and the soft keyboard. A null view is left alone.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** true hides the view (GONE), false shows it. */
    public static void setGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    /** true hides the view but keeps its space (INVISIBLE), false shows it. */
    public static void setInvisible(View view, boolean invisible) {
        if (view != null) {
            view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** true shows the view, false hides it (GONE). */
    public static void setVisibility(View view, boolean show) {
        // Negated because setGone takes true to mean hide.
        setGone(view, !show);
    }

    /** Hides the soft keyboard of the focused view of the activity, if any. */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow needs the token of the window that shows the keyboard, which
            // the focused view supplies; 0 means no extra flags.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
