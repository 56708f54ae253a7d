/*
 * Opens a picker for any image type and, once the result comes back, turns the returned Uri into a
 * file path. A file Uri gives its path directly; a content Uri is queried for the media data
 * column.
 */
package com.pelvofen.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * Picks an image from the gallery and finds the file behind the picked Uri.
 */
public final class PickUtils {

    private PickUtils() {
    }

    private static Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    /** Opens the gallery; the picked image comes back to onActivityResult with requestCode. */
    public static void pickImage(Activity activity, int requestCode) {
        activity.startActivityForResult(pickIntent(), requestCode);
    }

    /** Opens the gallery; the picked image comes back to the fragment's onActivityResult. */
    public static void pickImage(Fragment fragment, int requestCode) {
        // The support fragment's own call routes the result to the fragment's onActivityResult.
        fragment.startActivityForResult(pickIntent(), requestCode);
    }

    /** The file path of a file: Uri, or the _data column of a content: Uri (null if none). */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the DATA column is requested; the provider decides whether it can fill it.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor gives null, and the finally block closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
