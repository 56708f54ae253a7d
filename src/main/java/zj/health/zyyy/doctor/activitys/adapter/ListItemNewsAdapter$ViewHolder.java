package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.news.model.ListItemTotleNewsModel;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * Holder for ListItemTotleNewsModel rows: an icon from a URL or a drawable, plus title, content,
 * date and a badge image.
 */
class ListItemNewsAdapter$ViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemTotleNewsModel> {
        NetworkedCacheableImageView ico;
        TextView content;
        TextView date;
        TextView title;
        ImageView image;
        /**
         * Injection runs at construction, so the row view must already contain every required id.
         */
        public ListItemNewsAdapter$ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemTotleNewsModel data, int position, MultiTypeFactoryAdapter adapter) {

            // No local drawable given: load the icon from its URL instead.
            if(data.itemType == 0) {
                PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
                options.placeholder(2130837918).error(2130837918);

                ico.loadImage(data.detail, options, null);

            } else {
                // A nonzero itemType is itself passed as a drawable resource id, so it must name a
                // real drawable.
                ico.setImageResource(data.itemType);
            }
            title.setText(data.label);
            content.setText(data.spannedLabel);
            // Both branches set the badge state, so a recycled row never keeps its previous item's
            // badge. Zero and negative counts are treated alike.
            if(data.badgeCount > 0) {
                ViewUtils.setGone(image, false);
            } else {
                ViewUtils.setGone(image, true);
            }
            date.setText(data.plainText);
        }
    }
