/*
 * Fills the three home pager slots from the private preferences file "pictrue_config". loadConfig
 * changes nothing when the context or the map is null; otherwise it builds slots 0, 1 and 2 in
 * that order. Slot N reads keys ending in N+1, so slot 0 uses top_pic_1, top_text_1 and
 * top_article_1. A stored picture URL decides what the slot holds. With a URL, the item takes that
 * URL plus the stored text and article link, and either of those may be null. Without one, it
 * falls back to the bundled default drawable and a hint title formatted with the app name.
 */
package zj.health.zyyy.doctor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

public class HomePageConfig {
    public static void loadConfig(Context context, SparseArray<HomePagerAdapter.HomePagerItem> items) {
        if (null == context || null == items) {
            return;
        }

        SharedPreferences shared = context.getSharedPreferences("pictrue_config", Context.MODE_PRIVATE);
        loadItem(context, items, 0, shared);
        loadItem(context, items, 1, shared);
        loadItem(context, items, 2, shared);
    }

    /**
     * A new item is put at key i on every call and replaces any earlier entry, so a reload never
     * keeps fields from a previous read. An i outside 0..2 adds nothing.
     */
    private static void loadItem(Context context, SparseArray<HomePagerAdapter.HomePagerItem> items, int i, SharedPreferences shared) {
        HomePagerAdapter.HomePagerItem item = new HomePagerAdapter.HomePagerItem();
        switch (i) {
            case 0:
                String url = shared.getString("top_pic_1", null);
                if (url == null) {
                    item.imageResource = R.drawable.body_default;
                    item.title = context.getString(R.string.top_ad_hint, context.getString(R.string.app_name));
                } else {
                    item.imageUrl = url;
                    item.title = shared.getString("top_text_1", null);
                    item.articleUrl = shared.getString("top_article_1", null);
                }
                items.put(i, item);
                break;
            case 1:
                url = shared.getString("top_pic_2", null);
                if (url == null) {
                    item.imageResource = R.drawable.body_default;
                    item.title = context.getString(R.string.top_ad_hint, context.getString(R.string.app_name));
                } else {
                    item.imageUrl = url;
                    item.title = shared.getString("top_text_2", null);
                    item.articleUrl = shared.getString("top_article_2", null);
                }
                items.put(i, item);
                break;
            case 2:
                url = shared.getString("top_pic_3", null);
                if (url == null) {
                    item.imageResource = R.drawable.body_default;
                    item.title = context.getString(R.string.top_ad_hint, context.getString(R.string.app_name));
                } else {
                    item.imageUrl = url;
                    item.title = shared.getString("top_text_3", null);
                    item.articleUrl = shared.getString("top_article_3", null);
                }
                items.put(i, item);
                break;
        }
    }

}
