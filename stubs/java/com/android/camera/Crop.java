/*
 * Stand-in for com.android.camera.Crop (a fork of jdamcd's android-crop 0.9.x; not served by any registry, the
 * served android-crop lives in com.soundcloud.android.crop and answers 6709): builds the intent that crops an image
 * to an output URI and starts CropImageActivity for request code 10.
 */
package com.android.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * Builder of a crop request. The result comes back to onActivityResult under {@link #REQUEST_CROP}; the cropped image
 * is then in the output URI as a JPEG.
 */
public class Crop {

    public static final int REQUEST_CROP = 10;

    static final String EXTRA_WIDTH = "width";
    static final String EXTRA_HEIGHT = "height";

    private final Intent cropIntent = new Intent();

    /**
     * @param source the image to crop
     */
    public Crop(Uri source) {
        cropIntent.setData(source);
    }

    /** Where the cropped image is written (it may be the source). */
    public Crop output(Uri output) {
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return this;
    }

    /** The centre of the image, cut to this aspect, is scaled to width x height pixels. */
    public Crop withSize(int width, int height) {
        cropIntent.putExtra(EXTRA_WIDTH, width);
        cropIntent.putExtra(EXTRA_HEIGHT, height);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    private Intent getIntent(Context context) {
        cropIntent.setClass(context, CropImageActivity.class);
        return cropIntent;
    }
}
