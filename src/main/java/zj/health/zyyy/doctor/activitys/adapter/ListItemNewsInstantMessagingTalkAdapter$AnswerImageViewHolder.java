package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;

/**
 * Holder for view type 4, an answer image with its time and the sender's avatar. Tapping the image
 * is handled by the adapter's onClick.
 */
class ListItemNewsInstantMessagingTalkAdapter$AnswerImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {
    TextView time;

    NetworkedCacheableImageView image;

    NetworkedCacheableImageView avatar;

    public ListItemNewsInstantMessagingTalkAdapter$AnswerImageViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    public void bindModel(InstantMessagingModel model, int position, MultiTypeFactoryAdapter multiTypeFactoryAdapter) {
        this.time.setText(model.date);
        PicassoBitmapOptions opt = new PicassoBitmapOptions(this.image);
        opt.placeholder(2130837837).error(2130837838).width(66).height(66).tag("ListItemOnlineTalkAdapter");
        this.image.loadImage(model.content, opt, null);
        // The tag must be the same string that collectImageUrls stored, because onClick finds the
        // position with indexOf on it.
        this.image.setTag(model.content);
        PicassoBitmapOptions iconOptions = new PicassoBitmapOptions(this.avatar);
        iconOptions.placeholder(2130837918).error(2130837918).width(66).height(66);
        this.avatar.loadImage(model.senderPhoto, iconOptions, null);
        // Only ListItemNewsInstantMessagingTalkAdapter is cast to a click listener here. With any
        // other adapter, no listener is set in this bind.
        if(multiTypeFactoryAdapter instanceof ListItemNewsInstantMessagingTalkAdapter) {
            this.image.setOnClickListener((View.OnClickListener)multiTypeFactoryAdapter);
        }

    }

    @Override
    public void bind(Object item, int position, MultiTypeFactoryAdapter adapter) {
        // Throws ClassCastException for items that are not InstantMessagingModel.
        this.bindModel((InstantMessagingModel)item, position, adapter);
    }
}
