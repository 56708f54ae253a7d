/*
 * Backs a ViewPager with one networked image view per URL. instantiateItem builds and adds a view,
 * destroyItem removes it, and the view itself is the page key.
 */
package zj.health.zyyy.doctor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.doctor.R;

/**
 * One page per image URL; each page loads its image from the URL.
 */
public class PhotosViewPagerAdapter extends PagerAdapter {

    private final Context context;

    private final String[] urls;

    /** {@code urls} may be null: no pages then. */
    public PhotosViewPagerAdapter(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made on each call, and the grey placeholder shows until the image loads.
        NetworkedCacheableImageView image = new NetworkedCacheableImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.loadImage(urls[position], new PicassoBitmapOptions(image).placeholder(R.drawable.bg_color_grey_corner), null);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Returning the view makes it the key that isViewFromObject and destroyItem receive.
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because the key is the very view added to the container.
        return view == object;
    }
}
