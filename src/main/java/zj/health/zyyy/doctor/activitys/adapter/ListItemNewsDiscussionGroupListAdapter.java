package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Single-layout adapter for DiscussionGroupDB rows. It shares its layout id with
 * ListItemNewsMessagesListAdapter, so both holders depend on the same view ids.
 */
public class ListItemNewsDiscussionGroupListAdapter extends FactoryAdapter {
    
    public ListItemNewsDiscussionGroupListAdapter(Context context, List items) {
        super(context, items);
    }
    
    public ListItemNewsDiscussionGroupListAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemNewsDiscussionGroupListAdapter$ViewHolder(view);
    }
    
    @Override
    protected int getLayoutId() {
        return 2130903160;
    }
}
