/*
 * Binds the four child views of a sent-message row to ListItemNewsMessagesListAdapter.ViewHolder,
 * and clears them again. inject looks up the content, title, date and icon views in that order
 * through the ButterKnife finder, and casts each to its field's type. It throws an
 * IllegalStateException at the first missing id. reset sets those four fields to null.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemNewsMessagesListAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemNewsMessagesListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427741);
        // Each check comes right after its lookup, so a row missing a later view fails only after
        // the earlier fields are assigned.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427741 + "' for field 'content_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.contentText = (TextView) view;
        view = finder.findById(source, 2131427739);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427739 + "' for field 'title_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.titleText = (TextView) view;
        view = finder.findById(source, 2131427740);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427740 + "' for field 'data_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dataText = (TextView) view;
        view = finder.findById(source, 2131427702);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427702 + "' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.ico = (ImageView) view;
    }

    /**
     * Only the holder's fields are cleared; the row view is left as it is.
     */
    public static void reset(ListItemNewsMessagesListAdapter.ViewHolder target) {
        target.contentText = null;
        target.titleText = null;
        target.dataText = null;
        target.ico = null;
    }
}
