package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Single-layout adapter for ListItemAdvisorsQuestionModel rows. Each newly inflated row gets its
 * own holder.
 */
public class ListItemNewsAdvisorsQuestionListAdapter extends FactoryAdapter {
    public ListItemNewsAdvisorsQuestionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemNewsAdvisorsQuestionListAdapter$ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return 2130903159;
    }
}
