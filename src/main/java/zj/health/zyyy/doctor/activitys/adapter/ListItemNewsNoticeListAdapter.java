package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Single-layout adapter for NoticeDB rows. Its layout needs only icon, title and date views, with
 * no content view.
 */
public class ListItemNewsNoticeListAdapter extends FactoryAdapter {
    
    public ListItemNewsNoticeListAdapter(Context context, List items) {
        super(context, items);
    }
    
    public ListItemNewsNoticeListAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemNewsNoticeListAdapter$ViewHolder(view);
    }
    
    @Override
    protected int getLayoutId() {
        return 2130903161;
    }
}
