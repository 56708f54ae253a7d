package zj.health.zyyy.doctor.activitys.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;

/**
 * Holder for view type 3, answer text with time and avatar.
 */
class ListItemNewsInstantMessagingTalkAdapter$AnswerTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {
    TextView time;

    NetworkedCacheableImageView avatar;

    TextView text;

    private final int textColor;

    private final ColorStateList defaultTextColors;

    public ListItemNewsInstantMessagingTalkAdapter$AnswerTextViewHolder(View view) {
        ButterKnife.inject(this, view);
        // The color is resolved once per holder, not on every bind.
        this.textColor = view.getContext().getResources().getColor(2131165200);
        this.defaultTextColors = this.text.getTextColors();
    }

    public void bindModel(InstantMessagingModel model, int position, MultiTypeFactoryAdapter adapter) {
        PicassoBitmapOptions opt = new PicassoBitmapOptions(this.avatar);
        opt.placeholder(2130837918).error(2130837918).width(66).height(66);
        this.avatar.loadImage(model.senderPhoto, opt, null);
        this.time.setText(model.date);
        // Message type 5 shows a fixed string resource in textColor instead of the model's
        // content.
        if(model.getMessageType() == 5) {
            this.text.setText(2131296325);
            this.text.setTextColor(this.textColor);
        } else {
            this.text.setText(model.content);
            // A recycled row may still carry textColor from an earlier message.
            this.text.setTextColor(this.defaultTextColors);
        }

    }

    @Override
    public void bind(Object item, int position, MultiTypeFactoryAdapter adapter) {
        // Throws ClassCastException for items that are not InstantMessagingModel.
        this.bindModel((InstantMessagingModel)item, position, adapter);
    }
}
