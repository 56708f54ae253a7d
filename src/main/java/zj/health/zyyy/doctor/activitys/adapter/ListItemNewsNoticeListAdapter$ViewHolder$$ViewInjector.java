/*
 * Binds the three child views of a notice row to ListItemNewsNoticeListAdapter.ViewHolder, and
 * clears them again. inject resolves each id through the ButterKnife finder and casts the view to
 * its field's type. It throws an IllegalStateException naming the field at the first id not found.
 * reset nulls the three fields.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemNewsNoticeListAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemNewsNoticeListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427702);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427702 + "' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Unlike the message and discussion rows, this row has no content_text lookup, which
        // matches the holder's three fields.
        target.ico = (ImageView) view;
        view = finder.findById(source, 2131427740);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427740 + "' for field 'data_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dataText = (TextView) view;
        view = finder.findById(source, 2131427739);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427739 + "' for field 'title_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.titleText = (TextView) view;
    }

    /**
     * Clears the references only; no view is modified.
     */
    public static void reset(ListItemNewsNoticeListAdapter.ViewHolder target) {
        target.ico = null;
        target.dataText = null;
        target.titleText = null;
    }
}
