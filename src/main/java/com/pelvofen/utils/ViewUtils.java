/*
 * Switches a view between GONE and VISIBLE; it never uses INVISIBLE, which would keep the view's
 * layout space.
 */
package com.pelvofen.utils;

import android.view.View;

/**
 * View visibility.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** true hides the view (GONE), false shows it. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
