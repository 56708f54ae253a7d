/*
 * Stand-in for uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView (an in-house fork of android-bitmapcache
 * with Picasso; not served by any registry, the served bitmapcache 2.3 has no such class): an ImageView that
 * downloads a URL in the background (HttpURLConnection + BitmapFactory), keeps the bitmaps in a memory cache, shows
 * the placeholder while loading and the error image on failure.
 */
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.PicassoBitmapOptions.OnBitmapLoadListener;

/**
 * ImageView that loads its image from a URL.
 */
public class NetworkedCacheableImageView extends ImageView {

    private static final ExecutorService LOADERS = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "NetworkedCacheableImageView");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Loaded bitmaps by URL and size, up to an eighth of the heap. */
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    /** Counts the loads started on this view; only the newest may set its result (rows are recycled). */
    private int loadCount;

    public NetworkedCacheableImageView(Context context) {
        super(context);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the image at url. A cached bitmap is shown at once; otherwise the placeholder is shown and the image is
     * downloaded in the background, then shown (or the error image is). options.listener and listener (either may
     * be null) are both told the outcome, on the main thread.
     */
    public void loadImage(final String url, final PicassoBitmapOptions options, final OnBitmapLoadListener listener) {
        final int load = ++loadCount;
        final int width = options.getTargetWidth();
        final int height = options.getTargetHeight();
        final String key = url + "#" + width + "x" + height;
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            showBitmap(cached, options, listener);
            return;
        }
        if (options.getPlaceholderResId() > 0) {
            setImageResource(options.getPlaceholderResId());
            notifyDrawable(options, listener);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        LOADERS.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = download(url, width, height);
                    CACHE.put(key, bitmap);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (load == loadCount) {
                                showBitmap(bitmap, options, listener);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (load == loadCount) {
                                showError(e, options, listener);
                            }
                        }
                    });
                }
            }
        });
    }

    private void showBitmap(Bitmap bitmap, PicassoBitmapOptions options, OnBitmapLoadListener listener) {
        setImageBitmap(bitmap);
        if (options.getListener() != null) {
            options.getListener().onBitmapLoaded(bitmap);
        }
        if (listener != null) {
            listener.onBitmapLoaded(bitmap);
        }
    }

    private void showError(Exception e, PicassoBitmapOptions options, OnBitmapLoadListener listener) {
        if (options.getErrorResId() > 0) {
            setImageResource(options.getErrorResId());
            notifyDrawable(options, listener);
        }
        if (options.getListener() != null) {
            options.getListener().onError(e);
        }
        if (listener != null) {
            listener.onError(e);
        }
    }

    private void notifyDrawable(PicassoBitmapOptions options, OnBitmapLoadListener listener) {
        if (options.getListener() != null) {
            options.getListener().onDrawable(getDrawable());
        }
        if (listener != null) {
            listener.onDrawable(getDrawable());
        }
    }

    /**
     * Downloads and decodes the image; with a width and height it is subsampled and then scaled to that size.
     */
    private static Bitmap download(String url, int width, int height) throws IOException {
        byte[] data;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            data = out.toByteArray();
        } finally {
            connection.disconnect();
        }

        BitmapFactory.Options decode = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            decode.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, decode);
            int sample = 1;
            while (decode.outWidth / (sample * 2) >= width && decode.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            decode.inJustDecodeBounds = false;
            decode.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
        if (bitmap == null) {
            throw new IOException("Not an image: " + url);
        }
        if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }
}
