package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;

/**
 * Two-type list adapter where both types share one layout and one holder class. Items must be
 * ListItemTotleNewsModel, the type the holder binds.
 */
public class ListItemNewsAdapter extends MultiTypeFactoryAdapter {
    public ListItemNewsAdapter(Context context, List items) {
        super(context, items);
    }

    public ListItemNewsAdapter(Context context) {
        super(context);
    }

    /**
     * This count must cover the type values that getLayoutRes and createViewHolder accept, which
     * are 0 and 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected int getLayoutRes(int position) {
        // Both view types share the same layout; anything else has none.
        int resId = 0;
        switch (position) {
            case 0:
            case 1:
                resId = 2130903141;
                break;
        }
        return resId;
    }

    /**
     * Every index gets the same holder, including out-of-range ones, so this never returns null.
     */
    @Override
    protected MultiTypeFactoryAdapter.MultiTypeViewHolderFactory createViewHolder(View view, int index) {
        MultiTypeFactoryAdapter.MultiTypeViewHolderFactory holder = null;
        switch (index) {
            case 0:
            case 1:
                holder = new ListItemNewsAdapter$ViewHolder(view);
                break;
            default:
                holder = new ListItemNewsAdapter$ViewHolder(view);
                break;
        }
        return holder;
    }
}
