/*
 * Adapts ListItemTotleNewsModel items to the rows of a two-type list built on
 * MultiTypeFactoryAdapter. Both types map to the same layout and the same ViewHolder, whose
 * constructor fills its fields from the row's views through ButterKnife. bind chooses the icon
 * source from itemType, sets the title, content and date text, and sets the badge image's gone
 * flag from badgeCount.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import java.util.List;

import zj.health.zyyy.doctor.activitys.news.model.ListItemTotleNewsModel;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.util.ViewUtils;

public class ListItemNewsAdapter extends MultiTypeFactoryAdapter {
    public ListItemNewsAdapter(Context context, List items) {
        super(context, items);
    }

    public ListItemNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected int getLayoutRes(int position) {
        // Both view types share the same layout; anything else has none.
        int resId = 0;
        switch (position) {
            case 0:
            case 1:
                resId = 2130903141;
                break;
        }
        return resId;
    }

    @Override
    protected MultiTypeFactoryAdapter.MultiTypeViewHolderFactory createViewHolder(View view, int index) {
        MultiTypeFactoryAdapter.MultiTypeViewHolderFactory holder = null;
        // Every index, including ones outside the two declared types, gets the same ViewHolder, so
        // this method never returns null.
        switch (index) {
            case 0:
            case 1:
                holder = new ViewHolder(view);
                break;
            default:
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    static class ViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemTotleNewsModel> {
        NetworkedCacheableImageView ico;
        TextView content;
        TextView date;
        TextView title;
        ImageView image;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTotleNewsModel data, int position, MultiTypeFactoryAdapter adapter) {

            // No local drawable given: load the icon from its URL instead.
            if(data.itemType == 0) {
                PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
                // The same drawable stands in while the URL loads and again after a failed load.
                options.placeholder(2130837918).error(2130837918);

                ico.loadImage(data.photo, options, null);

            } else {
                // A nonzero itemType is passed straight to setImageResource, so it must be a
                // drawable resource id.
                ico.setImageResource(data.itemType);
            }
            title.setText(data.label);
            content.setText(data.spannedLabel);
            // The flag handed to setGone is true exactly when badgeCount is zero or negative, and
            // false for any positive count.
            if(data.badgeCount > 0) {
                ViewUtils.setGone(image, false);
            } else {
                ViewUtils.setGone(image, true);
            }
            date.setText(data.date);
        }
    }
}
