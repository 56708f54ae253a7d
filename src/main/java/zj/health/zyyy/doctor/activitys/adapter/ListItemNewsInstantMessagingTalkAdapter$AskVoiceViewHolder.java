package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.adapter.utils.MediaTypeViewListenter;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * Holder for view type 2, ask voice. Unlike the answer voice row, it also shows the sender's name.
 */
class ListItemNewsInstantMessagingTalkAdapter$AskVoiceViewHolder extends MediaFactoryAdapter.MediaViewHolder {
    View root;

    NetworkedCacheableImageView avatar;

    ProgressBar progressBar;

    View voice;

    TextView nameText;

    TextView time;

    TextView voiceTime;

    public ListItemNewsInstantMessagingTalkAdapter$AskVoiceViewHolder(MediaFactoryAdapter factoryAdapter, View view) {
        super(factoryAdapter);
        ButterKnife.inject(this, view);
    }

    public void bindModel(InstantMessagingModel model, int position, MediaFactoryAdapter adapter) {
        // The base binding runs before the voice time, name, time and avatar are set.
        super.bind(model, position, adapter);
        this.voiceTime.setText(model.voiceTime);
        this.nameText.setText(model.senderName);
        // Runs on every bind with false, so the name's gone state is never left from a recycled
        // row.
        ViewUtils.setGone(this.nameText, false);
        this.time.setText(model.date);
        PicassoBitmapOptions opt = new PicassoBitmapOptions(this.avatar);
        opt.placeholder(2130837918).error(2130837918).width(66).height(66);
        this.avatar.loadImage(model.senderPhoto, opt, null);
    }

    @Override
    protected int getViewType() {
        // Returns 1, while the answer voice holder returns 0.
        return 1;
    }

    @Override
    public void bind(MediaTypeViewListenter item, int position, MediaFactoryAdapter factoryAdapter) {
        this.bindModel((InstantMessagingModel)item, position, factoryAdapter);
    }

    @Override
    protected View getVoiceView() {
        return this.voice;
    }

    @Override
    protected View getProgressBar() {
        return this.progressBar;
    }

    @Override
    protected int getLayoutId() {
        // This is the same value the adapter returns from getLoadingLayoutId, not from
        // getItemLayoutId.
        return 2130968577;
    }

    @Override
    protected View getRootView() {
        return this.root;
    }
}
