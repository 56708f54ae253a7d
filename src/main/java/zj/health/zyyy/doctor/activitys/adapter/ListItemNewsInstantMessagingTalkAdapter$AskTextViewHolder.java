package zj.health.zyyy.doctor.activitys.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * Holder for view type 0, ask text with the sender's name, avatar and time.
 */
class ListItemNewsInstantMessagingTalkAdapter$AskTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {
    TextView nameText;

    NetworkedCacheableImageView avatar;

    TextView time;

    TextView text;

    private final int textColor;

    private final ColorStateList defaultTextColors;

    public ListItemNewsInstantMessagingTalkAdapter$AskTextViewHolder(View view) {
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
        // Runs on every bind with false, so the name's gone state is never left from a recycled
        // row.
        ViewUtils.setGone(this.nameText, false);
        this.nameText.setText(model.senderName);
        // Ask rows test message type 3, while answer rows test 5. In both cases a fixed string
        // resource is shown in textColor.
        if(model.getMessageType() == 3) {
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
        this.bindModel((InstantMessagingModel)item, position, adapter);
    }
}
