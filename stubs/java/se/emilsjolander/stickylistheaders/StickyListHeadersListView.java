/*
 * Stand-in for se.emilsjolander.stickylistheaders.StickyListHeadersListView (StickyListHeaders 2.x, served only as
 * an AAR): a ListView that shows a StickyListHeadersAdapter's header above the first row of each group. The header
 * scrolls with its row (it does not stick to the top).
 */
package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List whose rows carry their group's header. Positions, items and ids are those of the adapter that was set.
 */
public class StickyListHeadersListView extends ListView {

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the adapter's rows, each group starting with its header.
     */
    public void setAdapter(StickyListHeadersAdapter adapter) {
        // Unlike the library, whose getAdapter returns the adapter set here, this list's
        // getAdapter gives the HeaderAdapter wrapper.
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    /**
     * The listener gets the row view that the adapter made (without its header) and the adapter's position.
     */
    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(parent, view instanceof HeaderRow ? ((HeaderRow) view).item : view, position, id);
            }
        });
    }

    /**
     * One list row: the group's header (gone unless the row starts a group) above the adapter's row view.
     */
    private static class HeaderRow extends LinearLayout {

        View header;
        View item;

        HeaderRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        void bind(View newHeader, View newItem) {
            if (newItem != item) {
                if (item != null) {
                    removeView(item);
                }
                item = newItem;
                addView(item);
            }
            if (newHeader != null && newHeader != header) {
                if (header != null) {
                    removeView(header);
                }
                header = newHeader;
                addView(header, 0);
            }
            // An unused header stays in the row, hidden, to be reused when the row is recycled.
            if (header != null) {
                header.setVisibility(newHeader != null ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Passes everything to the app's adapter and wraps each row view in a {@link HeaderRow}.
     */
    private static class HeaderAdapter implements ListAdapter {

        private final StickyListHeadersAdapter delegate;

        HeaderAdapter(StickyListHeadersAdapter delegate) {
            this.delegate = delegate;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HeaderRow row = convertView instanceof HeaderRow ? (HeaderRow) convertView : new HeaderRow(parent.getContext());
            View header = null;
            if (position == 0 || delegate.getHeaderId(position) != delegate.getHeaderId(position - 1)) {
                header = delegate.getHeaderView(position, row.header, row);
            }
            row.bind(header, delegate.getView(position, row.item, row));
            return row;
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return delegate.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return delegate.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return delegate.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return delegate.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return delegate.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return delegate.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            delegate.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            delegate.unregisterDataSetObserver(observer);
        }
    }
}
