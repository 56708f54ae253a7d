package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.doctor.BK;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

/**
 * Holder for view type 4, an answer image with its time and the sender's avatar. Tapping the image
 * is handled by the adapter's onClick.
 */
class ListItemNewsInstantMessagingTalkAdapter$AnswerImageViewHolder implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {
    TextView time;

    NetworkedCacheableImageView image;

    NetworkedCacheableImageView avatar;

    public ListItemNewsInstantMessagingTalkAdapter$AnswerImageViewHolder(View view) {
        BK.inject(this, view);
    }

    public void bindModel(InstantMessagingModel model, int position, MultiTypeFactoryAdapter multiTypeFactoryAdapter) {
        this.time.setText(model.date);
        PicassoBitmapOptions opt = new PicassoBitmapOptions(this.image);
        opt.b(2130837837).a(2130837838).c(66).d(66).a("ListItemOnlineTalkAdapter");
        this.image.a(model.content, opt, null);
        // The tag must be the same string that collectImageUrls stored, because onClick finds the
        // position with indexOf on it.
        this.image.setTag(model.content);
        PicassoBitmapOptions iconOptions = new PicassoBitmapOptions(this.avatar);
        iconOptions.b(2130837918).a(2130837918).c(66).d(66);
        this.avatar.a(model.senderPhoto, iconOptions, null);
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
