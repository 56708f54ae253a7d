/*
 * Stand-in for uk.co.senab.bitmapcache.PicassoBitmapOptions (an in-house fork of android-bitmapcache with Picasso;
 * not served by any registry, the served bitmapcache 2.3 has no such class): the options of one image load into a
 * NetworkedCacheableImageView - placeholder, error image, resize target, request tag and a listener.
 */
package uk.co.senab.bitmapcache;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Options of one image load. Every setter returns this options object.
 */
public class PicassoBitmapOptions {

    /**
     * Told what the load put into the view.
     */
    public interface OnBitmapLoadListener {

        /** The downloaded (and resized) bitmap was set. */
        void onBitmapLoaded(Bitmap bitmap);

        /** The placeholder (while loading) or the error image (after a failure) was set. */
        void onDrawable(Drawable drawable);

        /** The load failed. */
        void onError(Exception e);
    }

    /**
     * A listener that does nothing; override only the callbacks needed.
     */
    public static class SimplePicassoBitmapOptions implements OnBitmapLoadListener {

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
        }

        @Override
        public void onDrawable(Drawable drawable) {
        }

        @Override
        public void onError(Exception e) {
        }
    }

    private final ImageView target;
    private int errorResId;
    private int placeholderResId;
    private int width;
    private int height;
    /** A request tag, as in Picasso; every request here is loaded the same way whatever its tag. */
    private String tag;
    private OnBitmapLoadListener listener;

    /**
     * Options for loading into target. Without width/height the bitmap is resized to the target's fixed layout
     * size, if it has one.
     */
    public PicassoBitmapOptions(ImageView target) {
        this.target = target;
    }

    /** Image shown when the load fails. */
    public PicassoBitmapOptions error(int resId) {
        errorResId = resId;
        return this;
    }

    /** Image shown while loading. Without one the view keeps what it shows until the load ends. */
    public PicassoBitmapOptions placeholder(int resId) {
        placeholderResId = resId;
        return this;
    }

    /** Width in pixels to resize the bitmap to. */
    public PicassoBitmapOptions width(int px) {
        width = px;
        return this;
    }

    /** Height in pixels to resize the bitmap to. */
    public PicassoBitmapOptions height(int px) {
        height = px;
        return this;
    }

    public PicassoBitmapOptions tag(String tag) {
        this.tag = tag;
        return this;
    }

    public PicassoBitmapOptions listener(OnBitmapLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public OnBitmapLoadListener getListener() {
        return listener;
    }

    /** The width to resize to, or 0 to keep the bitmap's own size. */
    public int getTargetWidth() {
        if (width > 0) {
            return width;
        }
        ViewGroup.LayoutParams params = target.getLayoutParams();
        return params != null && params.width > 0 ? params.width : 0;
    }

    /** The height to resize to, or 0 to keep the bitmap's own size. */
    public int getTargetHeight() {
        if (height > 0) {
            return height;
        }
        ViewGroup.LayoutParams params = target.getLayoutParams();
        return params != null && params.height > 0 ? params.height : 0;
    }
}
