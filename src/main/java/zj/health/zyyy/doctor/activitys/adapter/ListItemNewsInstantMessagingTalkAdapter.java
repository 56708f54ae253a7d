package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.AppContext;
import zj.health.zyyy.doctor.ImagesActivity;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;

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

    final Context context;
    /**
     * Holds the image urls of every image message, in list order. ImagesActivity receives them as
     * the "urls" array and opens at the clicked url's index.
     */
    private final ArrayList imageUrls = new ArrayList();

    /**
     * Urls are collected here and again after every notifyDataSetChanged, so a click only has to
     * look the url up.
     */
    public ListItemNewsInstantMessagingTalkAdapter(Context context, List data) {
        super(context, data);
        this.context = context;
        collectImageUrls();
    }

    /**
     * Rebuilds imageUrls from the current items. Ask and answer images are appended as they occur,
     * so list index order matches row order.
     */
    private void collectImageUrls() {

        // Clearing first stops a second collection from appending duplicates.
        if (!imageUrls.isEmpty()) {
            imageUrls.clear();
        }

        final int count = getCount();

        for (int index = 0; index < count; index++) {
            // Throws ClassCastException if the data holds anything other than
            // InstantMessagingModel.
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
        // getItemViewType must stay in the range 0 to 5 for this count.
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
        // Types 0 to 5 are ask text, ask image, ask voice, answer text, answer image and answer
        // voice, the same order as createViewHolder. Any other type yields 0 here and null there.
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
        switch (viewType) {
            case 0:
                return new ListItemNewsInstantMessagingTalkAdapter$AskTextViewHolder(item);
            case 1:
                return new ListItemNewsInstantMessagingTalkAdapter$AskImageViewHolder(item);
            case 2:
                return new ListItemNewsInstantMessagingTalkAdapter$AskVoiceViewHolder(this, item);
            case 3:
                return new ListItemNewsInstantMessagingTalkAdapter$AnswerTextViewHolder(item);
            case 4:
                return new ListItemNewsInstantMessagingTalkAdapter$AnswerImageViewHolder(item);
            case 5:
                return new ListItemNewsInstantMessagingTalkAdapter$AnswerVoiceViewHolder(this, item);

        }
        return null;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The urls are recollected after the base refresh, so the list matches the new data before
        // the next click.
        collectImageUrls();
    }

    @Override
    public void onClick(View v) {
        Object url = v.getTag();
        if (url != null) {
            String imageUrl = url.toString();
            // If the same url appears twice, indexOf returns the first position.
            int position = imageUrls.indexOf(imageUrl);
            Intent intent = new Intent(context, ImagesActivity.class);
            intent.putExtra("position", position);
            // The array is a copy taken at click time, so later changes to imageUrls do not reach
            // the activity.
            String[] urls = new String[imageUrls.size()];
            imageUrls.toArray(urls);
            intent.putExtra("urls", urls);
            context.startActivity(intent);
        }
    }
   
}
