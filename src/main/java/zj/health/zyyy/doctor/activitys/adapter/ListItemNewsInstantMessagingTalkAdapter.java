/*
 * Drives a chat list of six row kinds, with ask and answer messages each shown as text, image or
 * voice, on top of MediaFactoryAdapter. For each viewType the adapter supplies a layout id and a
 * matching holder, and each holder's bind casts the item to InstantMessagingModel and fills in the
 * avatar, time and content. The adapter keeps a list of image urls, built at construction and
 * rebuilt after every notifyDataSetChanged. Image holders tag their picture with its url and
 * register the adapter as its click listener, so onClick can open ImagesActivity at that url's
 * index. Voice holders extend MediaViewHolder and hand it their root, voice and progress views.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.AppContext;
import zj.health.zyyy.doctor.ImagesActivity;
import zj.health.zyyy.doctor.activitys.adapter.utils.MediaTypeViewListenter;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * <p/>
 * 采用Factory模式(具体参见 [[MultiTypeFactoryAdapter]] 类)
 *
 * 6种UI类型，用viewType来区分
 *
 * 对于音频类型用了[[zj.health.zyyy.doctor.activitys.adapter.utils.MediaTypeViewListenter]]
 */
public class ListItemNewsInstantMessagingTalkAdapter extends
        MediaFactoryAdapter implements View.OnClickListener {

    /**
     * Used only to build and start the ImagesActivity intent in onClick.
     */
    final Context context;
    /**
     * Image urls in list order, held in a raw ArrayList of content strings. onClick both looks up
     * an index in it and sends the whole list, so it must match the current data.
     */
    private final ArrayList imageUrls = new ArrayList();

    /**
     * The url list is built here once the super constructor has taken the data, and again on each
     * notifyDataSetChanged.
     */
    public ListItemNewsInstantMessagingTalkAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
        collectImageUrls();
    }

    /**
     * Walks every item from 0 to getCount and appends the content of image rows, so the urls keep
     * the list's order. For example, items with types 0, 1, 3 and 4 give a two-entry list: the
     * content of position 1 at index 0 and the content of position 3 at index 1. Duplicate urls
     * are kept, and indexOf in onClick then returns the first one. Each item is cast to
     * InstantMessagingModel, so any other item type throws ClassCastException.
     */
    private void collectImageUrls() {

        if (!imageUrls.isEmpty()) {
            imageUrls.clear();
        }

        final int count = getCount();

        for (int index = 0; index < count; index++) {
            final InstantMessagingModel item = (InstantMessagingModel) getItemAt(index);
            // view types 1 (ask) and 4 (answer) carry an image url as content
            if (item.viewType == 4) {
                imageUrls.add(item.content);
            }

            if (item.viewType == 1) {
                imageUrls.add(item.content);
            }
        }
    }

    @Override
    protected int getLoadingLayoutId() {
        return 2130968577;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the values 0 to 5 that getViewTypeLayout and createViewHolder handle; a
        // viewType outside that range gets layout 0 and a null holder.
        return 6;
    }

    @Override
    protected File getCacheDir() {
        return AppContext.getInstance().cacheDir;
    }

    @Override
    protected int getItemLayoutId() {
        return 2130968576;
    }

    @Override
    protected int getViewTypeLayout(int viewType) {
        // Each case pairs with the same case in createViewHolder. That holder's injector expects
        // the views of this layout, and a layout missing any id it needs makes inject throw
        // IllegalStateException.
        switch (viewType) {
            case 0:
                return 2130903170;
            case 1:
                return 2130903167;
            case 2:
                return 2130903171;
            case 3:
                return 2130903164;
            case 4:
                return 2130903163;
            case 5:
                return 2130903165;

        }
        return 0;
    }

    @Override
    protected MultiTypeFactoryAdapter.MultiTypeViewHolderFactory createViewHolder(View item, int viewType) {
        // Only the two voice holders receive this adapter, which they use as their
        // MediaFactoryAdapter; the text and image holders receive just the row view.
        switch (viewType) {
            case 0:
                return new AskTextViewHolder(item);
            case 1:
                return new AskImageViewHolder(item);
            case 2:
                return new AskVoiceViewHolder(this, item);
            case 3:
                return new AnswerTextViewHolder(item);
            case 4:
                return new AnswerImageViewHolder(item);
            case 5:
                return new AnswerVoiceViewHolder(this, item);

        }
        return null;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds the url list after each announced data change so that onClick's position and
        // array follow the current items. Data changed without this call leaves the list stale.
        super.notifyDataSetChanged();
        collectImageUrls();
    }

    @Override
    public void onClick(View v) {
        Object url = v.getTag();
        if (url != null) {
            String imageUrl = url.toString();
            int position = imageUrls.indexOf(imageUrl);
            Intent intent = new Intent(context, ImagesActivity.class);
            intent.putExtra("position", position);
            String[] urls = new String[imageUrls.size()];
            imageUrls.toArray(urls);
            intent.putExtra("urls", urls);
            context.startActivity(intent);
        }
    }

    /**
     * Holder for ask-text rows, whose view fields are filled by ButterKnife.inject in the
     * constructor. textColor and defaultTextColors let bindModel switch between a highlight color
     * and the layout's own colors.
     */
    static class AskTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {
        TextView nameText;

        NetworkedCacheableImageView avatar;

        TextView time;

        TextView text;

        private final int textColor;

        private final ColorStateList defaultTextColors;

        public AskTextViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Both colors are read once per holder: the color resource used for message type 3,
            // and the TextView's original color list, captured before any bind can change it.
            this.textColor = view.getContext().getResources().getColor(2131165200);
            this.defaultTextColors = this.text.getTextColors();
        }

        /**
         * Loads the avatar as a 66x66 request that uses the same drawable as placeholder and on
         * error, then sets the time, sender name and body. Message type 3 replaces the content
         * with a fixed string resource shown in the highlight color.
         */
        public void bindModel(InstantMessagingModel model, int position, MultiTypeFactoryAdapter adapter) {
            PicassoBitmapOptions opt = new PicassoBitmapOptions(this.avatar);
            opt.placeholder(2130837918).error(2130837918).width(66).height(66);
            this.avatar.loadImage(model.senderPhoto, opt, null);
            this.time.setText(model.date);
            ViewUtils.setGone(this.nameText, false);
            this.nameText.setText(model.senderName);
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

    /**
     * bindModel loads content as a 66x66 picture with separate placeholder and error drawables and
     * tags the request with a fixed string. It then sets the same content as the view's tag for
     * the adapter's onClick. The cast to View.OnClickListener happens only when the adapter is
     * this class.
     */
    static class AskImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {
        NetworkedCacheableImageView avatar;

        TextView nameText;

        TextView time;

        NetworkedCacheableImageView image;

        public AskImageViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void bindModel(InstantMessagingModel model, int position, MultiTypeFactoryAdapter adapter) {
            this.time.setText(model.date);
            this.nameText.setText(model.senderName);
            ViewUtils.setGone(this.nameText, false);
            PicassoBitmapOptions opt = new PicassoBitmapOptions(this.image);
            opt.placeholder(2130837837).error(2130837838).width(66).height(66).tag("ListItemOnlineTalkAdapter");
            this.image.loadImage(model.content, opt, null);
            // This tag must equal the entry that collectImageUrls took from the same content
            // field; otherwise onClick sends position -1.
            this.image.setTag(model.content);
            PicassoBitmapOptions iconOptions = new PicassoBitmapOptions(this.avatar);
            iconOptions.placeholder(2130837918).error(2130837918).width(66).height(66);
            this.avatar.loadImage(model.senderPhoto, iconOptions, null);
            if(adapter instanceof ListItemNewsInstantMessagingTalkAdapter) {
                this.image.setOnClickListener((View.OnClickListener)adapter);
            }

        }

        @Override
        public void bind(Object item, int position, MultiTypeFactoryAdapter adapter) {
            this.bindModel((InstantMessagingModel)item, position, adapter);
        }
    }

    /**
     * Voice row on the ask side. Playback handling lives in MediaFactoryAdapter.MediaViewHolder,
     * which this class feeds through getVoiceView, getProgressBar, getRootView, getLayoutId and
     * getViewType. bindModel runs super.bind first, then fills in the voice length, sender name,
     * time and avatar. getLayoutId returns the same value as the adapter's getLoadingLayoutId.
     */
    static class AskVoiceViewHolder extends MediaFactoryAdapter.MediaViewHolder {
        View root;

        NetworkedCacheableImageView avatar;

        ProgressBar progressBar;

        View voice;

        TextView nameText;

        TextView time;

        TextView voiceTime;

        public AskVoiceViewHolder(MediaFactoryAdapter factoryAdapter, View view) {
            super(factoryAdapter);
            ButterKnife.inject(this, view);
        }

        public void bindModel(InstantMessagingModel model, int position, MediaFactoryAdapter adapter) {
            super.bind(model, position, adapter);
            this.voiceTime.setText(model.voiceTime);
            this.nameText.setText(model.senderName);
            ViewUtils.setGone(this.nameText, false);
            this.time.setText(model.date);
            PicassoBitmapOptions opt = new PicassoBitmapOptions(this.avatar);
            opt.placeholder(2130837918).error(2130837918).width(66).height(66);
            this.avatar.loadImage(model.senderPhoto, opt, null);
        }

        @Override
        protected int getViewType() {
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
            return 2130968577;
        }

        @Override
        protected View getRootView() {
            return this.root;
        }
    }

    /**
     * Same as the ask-text holder but with no name label; the fixed string and highlight color
     * apply when the message type is 5 instead of 3.
     */
    static class AnswerTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {
        TextView time;

        NetworkedCacheableImageView avatar;

        TextView text;

        private final int textColor;

        private final ColorStateList defaultTextColors;

        public AnswerTextViewHolder(View view) {
            ButterKnife.inject(this, view);
            this.textColor = view.getContext().getResources().getColor(2131165200);
            this.defaultTextColors = this.text.getTextColors();
        }

        public void bindModel(InstantMessagingModel model, int position, MultiTypeFactoryAdapter adapter) {
            PicassoBitmapOptions opt = new PicassoBitmapOptions(this.avatar);
            opt.placeholder(2130837918).error(2130837918).width(66).height(66);
            this.avatar.loadImage(model.senderPhoto, opt, null);
            this.time.setText(model.date);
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
            this.bindModel((InstantMessagingModel)item, position, adapter);
        }
    }

    /**
     * Mirrors AskImageViewHolder without a name label. content loads as the picture and becomes
     * the view tag for onClick, and the adapter becomes the click listener only when it is this
     * class.
     */
    static class AnswerImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {
        TextView time;

        NetworkedCacheableImageView image;

        NetworkedCacheableImageView avatar;

        public AnswerImageViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void bindModel(InstantMessagingModel model, int position, MultiTypeFactoryAdapter multiTypeFactoryAdapter) {
            this.time.setText(model.date);
            PicassoBitmapOptions opt = new PicassoBitmapOptions(this.image);
            opt.placeholder(2130837837).error(2130837838).width(66).height(66).tag("ListItemOnlineTalkAdapter");
            this.image.loadImage(model.content, opt, null);
            this.image.setTag(model.content);
            PicassoBitmapOptions iconOptions = new PicassoBitmapOptions(this.avatar);
            iconOptions.placeholder(2130837918).error(2130837918).width(66).height(66);
            this.avatar.loadImage(model.senderPhoto, iconOptions, null);
            if(multiTypeFactoryAdapter instanceof ListItemNewsInstantMessagingTalkAdapter) {
                this.image.setOnClickListener((View.OnClickListener)multiTypeFactoryAdapter);
            }

        }

        @Override
        public void bind(Object item, int position, MultiTypeFactoryAdapter adapter) {
            this.bindModel((InstantMessagingModel)item, position, adapter);
        }
    }

    /**
     * Answer-side voice row. It differs from the ask side in having no name label, returning view
     * type 0 instead of 1, and returning the adapter's getItemLayoutId value as its layout id; it
     * feeds the same hooks to the media base holder.
     */
    static class AnswerVoiceViewHolder extends MediaFactoryAdapter.MediaViewHolder {
        View root;

        NetworkedCacheableImageView avatar;

        ProgressBar progressBar;

        View voice;

        TextView time;

        TextView voiceTime;

        public AnswerVoiceViewHolder(MediaFactoryAdapter factoryAdapter, View view) {
            super(factoryAdapter);
            ButterKnife.inject(this, view);
        }

        public void bindModel(InstantMessagingModel model, int position, MediaFactoryAdapter adapter) {
            super.bind(model, position, adapter);
            this.voiceTime.setText(model.voiceTime);
            this.time.setText(model.date);
            PicassoBitmapOptions opt = new PicassoBitmapOptions(this.avatar);
            opt.placeholder(2130837918).error(2130837918).width(66).height(66);
            this.avatar.loadImage(model.senderPhoto, opt, null);
        }

        @Override
        protected int getViewType() {
            // This media view type is separate from the adapter's viewType numbering, in which
            // answer voice is 5.
            return 0;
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
            return 2130968576;
        }

        @Override
        protected View getRootView() {
            return this.root;
        }
    }
}
