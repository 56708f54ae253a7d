package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * Holder for view type 1, an ask image. Unlike the answer rows, it also shows the sender's name.
 */
class ListItemNewsInstantMessagingTalkAdapter$AskImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {
    NetworkedCacheableImageView avatar;

    TextView nameText;

    TextView time;

    NetworkedCacheableImageView image;

    public ListItemNewsInstantMessagingTalkAdapter$AskImageViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    public void bindModel(InstantMessagingModel model, int position, MultiTypeFactoryAdapter adapter) {
        this.time.setText(model.date);
        this.nameText.setText(model.senderName);
        // Runs on every bind with false, so the name view's gone state is set each time and not
        // left from a recycled row.
        ViewUtils.setGone(this.nameText, false);
        PicassoBitmapOptions opt = new PicassoBitmapOptions(this.image);
        opt.placeholder(2130837837).error(2130837838).width(66).height(66).tag("ListItemOnlineTalkAdapter");
        this.image.loadImage(model.content, opt, null);
        // The tag must be the same string that collectImageUrls stored, because onClick looks it
        // up with indexOf.
        this.image.setTag(model.content);
        PicassoBitmapOptions iconOptions = new PicassoBitmapOptions(this.avatar);
        iconOptions.placeholder(2130837918).error(2130837918).width(66).height(66);
        this.avatar.loadImage(model.senderPhoto, iconOptions, null);
        // The listener is set only when the adapter is ListItemNewsInstantMessagingTalkAdapter,
        // the type that implements the handler.
        if(adapter instanceof ListItemNewsInstantMessagingTalkAdapter) {
            this.image.setOnClickListener((View.OnClickListener)adapter);
        }

    }

    @Override
    public void bind(Object item, int position, MultiTypeFactoryAdapter adapter) {
        this.bindModel((InstantMessagingModel)item, position, adapter);
    }
}
