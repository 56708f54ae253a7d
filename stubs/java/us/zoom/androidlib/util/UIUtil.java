/*
 * Stand-in for us.zoom.androidlib.util.UIUtil of the Zoom video-meeting SDK (proprietary, served by no registry):
 * screen helpers.
 */
package us.zoom.androidlib.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class UIUtil {

    private UIUtil() {
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void closeSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
