/*
 * Pages three home banner items for a ViewPager and takes their data from HomePageConfig. The
 * constructor creates the SparseArray before the first reloadConfig, then subscribes to the event
 * bus. The first HeaderSuccessEvent reloads the preferences, unsubscribes, and tells the pager to
 * rebuild its pages. Each page's root view also serves as the key object returned by
 * instantiateItem; isViewFromObject matches it by identity and destroyItem removes it.
 */
package zj.health.zyyy.doctor;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class HomePagerAdapter extends PagerAdapter {
    private SparseArray<HomePagerItem> items;
    private final LayoutInflater inflater;
    private final Context context;

    public HomePagerAdapter(Context context) {
        this.context = context;
        items = new SparseArray<HomePagerItem>();
        reloadConfig();
        inflater = LayoutInflater.from(this.context);
        BusProvider.getInstance().register(this);
    }

    public void reloadConfig() {
        HomePageConfig.loadConfig(context, items);
    }

    @Subscribe
    public void update(Events.HeaderSuccessEvent event) {
        HomePageConfig.loadConfig(context, items);
        // After this unregister, later HeaderSuccessEvents are not delivered here; reloadConfig
        // can still be called directly to refresh.
        BusProvider.getInstance().unregister(this);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Fixed at three to match slots 0..2 filled by loadConfig, so getItem finds an item for
        // every pager position once a context was supplied.
        return 3;
    }

    public HomePagerItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getItem(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    public View createItemView(ViewGroup container, final int position) {
        final View root = inflater.inflate(R.layout.item_homepage_item, container, false);
        final NetworkedCacheableImageView item = (NetworkedCacheableImageView) root.findViewById(R.id.homepageImage);

        final HomePagerItem readItem = items.get(position);
        // An empty or null imageUrl marks a slot without a stored picture, so the bundled drawable
        // is shown; otherwise the image is fetched over the network with a grey placeholder.
        if (TextUtils.isEmpty(readItem.imageUrl)) {
            item.setImageResource(readItem.imageResource);
        } else {
            item.loadImage(readItem.imageUrl, new PicassoBitmapOptions(item).placeholder(R.drawable.bg_color_grey_corner), null);

        }

        TextUtils.isEmpty(readItem.articleUrl);

        container.addView(root);
        return root;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public static class HomePagerItem {
        public String     title;
        public String     articleUrl;
        public String     imageUrl;
        public int        imageResource;
    }
}
