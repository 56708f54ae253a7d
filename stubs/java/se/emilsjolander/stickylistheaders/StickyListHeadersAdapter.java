/*
 * Stand-in for se.emilsjolander.stickylistheaders.StickyListHeadersAdapter (StickyListHeaders 2.x, served only as
 * an AAR): a list adapter whose rows fall into groups, each group with a header view.
 */
package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter for {@link StickyListHeadersListView}. Rows with the same header id in a run form one group.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * The header shown above the group that the row at position starts. convertView is an earlier header to reuse,
     * or null.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * The id of the group of the row at position.
     */
    long getHeaderId(int position);
}
