package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.adapter.utils.MediaTypeViewListenter;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;

/**
 * Holder for view type 5, answer voice. The base class gets the adapter in the constructor and the
 * views through the getters below.
 */
class ListItemNewsInstantMessagingTalkAdapter$AnswerVoiceViewHolder extends MediaFactoryAdapter.MediaViewHolder {
    View root;

    NetworkedCacheableImageView avatar;

    ProgressBar progressBar;

    View voice;

    TextView time;

    TextView voiceTime;

    public ListItemNewsInstantMessagingTalkAdapter$AnswerVoiceViewHolder(MediaFactoryAdapter factoryAdapter, View view) {
        super(factoryAdapter);
        ButterKnife.inject(this, view);
    }

    public void bindModel(InstantMessagingModel model, int position, MediaFactoryAdapter adapter) {
        // The base binding runs first, and only then are the row's text and avatar fields set.
        super.bind(model, position, adapter);
        this.voiceTime.setText(model.voiceTime);
        this.time.setText(model.date);
        PicassoBitmapOptions opt = new PicassoBitmapOptions(this.avatar);
        opt.placeholder(2130837918).error(2130837918).width(66).height(66);
        this.avatar.loadImage(model.senderPhoto, opt, null);
    }

    @Override
    protected int getViewType() {
        // Returns 0, while the ask voice holder returns 1.
        return 0;
    }

    @Override
    public void bind(MediaTypeViewListenter item, int position, MediaFactoryAdapter factoryAdapter) {
        // Assumes the item is an InstantMessagingModel; anything else throws ClassCastException.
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
        // This is the same value the adapter returns from getItemLayoutId.
        return 2130968576;
    }

    @Override
    protected View getRootView() {
        return this.root;
    }
}
