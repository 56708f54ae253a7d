/*
 * Creates one child per adapter item in a plain LinearLayout and listens to the adapter through a
 * DataSetObserver, so notifyDataSetChanged rebuilds the whole set of children. setAdapter moves
 * the observer from the old adapter to the new one before rebuilding. The click handler of each
 * child reports its item position to the optional listener.
 */
package zj.health.zyyy.doctor.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * LinearLayout that shows every item of an adapter as a child, without scrolling or recycling, so
 * it can sit inside a ScrollView. The children are rebuilt whenever the adapter's data changes.
 */
public class LinearListView extends LinearLayout {

    private ListAdapter adapter;
    private OnItemClickListener onItemClickListener;

    /**
     * Both changed and invalidated rebuild everything, since no child is reused.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter's changes from rebuilding this view after it
        // has been replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        setupChildren();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void setupChildren() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is null, so the adapter builds a new view for every item on every
            // rebuild.
            View child = adapter.getView(i, null, this);
            // The loop index is copied to a final local so the anonymous listener can use it.
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setting it after setAdapter still
                    // reaches existing children.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(child);
        }
    }

    /**
     * Told the position of the tapped item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
