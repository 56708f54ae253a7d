package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Single-layout adapter for MessagesSentDB rows. It inflates the same layout as
 * ListItemNewsDiscussionGroupListAdapter.
 */
public class ListItemNewsMessagesListAdapter extends FactoryAdapter {

    public ListItemNewsMessagesListAdapter(Context context, List items) {
        super(context, items);
    }

    public ListItemNewsMessagesListAdapter(Context context) {
        super(context);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemNewsMessagesListAdapter$ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return 2130903160;
    }
}
