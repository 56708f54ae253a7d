/*
 * Opens a URL through an implicit VIEW intent; when no app handles it, startActivity throws
 * ActivityNotFoundException.
 */
package com.pelvofen.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Links.
 */
public final class Utils {

    private Utils() {
    }

    /** Opens the URL in the app that views it (the browser for web links). */
    public static void handleUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
