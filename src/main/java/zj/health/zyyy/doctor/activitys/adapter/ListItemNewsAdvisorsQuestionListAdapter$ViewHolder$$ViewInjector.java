/*
 * Binds the five child views of an advisor-question row to
 * ListItemNewsAdvisorsQuestionListAdapter.ViewHolder, and releases them again. inject looks up
 * each id through the ButterKnife finder and casts the view to its field's type. It throws an
 * IllegalStateException naming the field at the first id not found. reset sets the same five
 * fields to null.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemNewsAdvisorsQuestionListAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ListItemNewsAdvisorsQuestionListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427561);
        // Lookups run in this order, so a missing view leaves the fields assigned before it set
        // and the rest untouched.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427561 + "' for field 'accept_names' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.acceptNames = (TextView) view;
        view = finder.findById(source, 2131427737);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427737 + "' for field 'status' was not found. If this view is optional add '@Optional' annotation.");
        }
        // status and ico are cast to plain ImageView here, while the news row casts its ico, under
        // the same id, to NetworkedCacheableImageView.
        target.status = (ImageView) view;
        view = finder.findById(source, 2131427560);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427560 + "' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.content = (TextView) view;
        view = finder.findById(source, 2131427702);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427702 + "' for field 'ico' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.ico = (ImageView) view;
        view = finder.findById(source, 2131427559);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427559 + "' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.date = (TextView) view;
    }

    /**
     * Clears only the fields that inject set; the views themselves are not changed.
     */
    public static void reset(ListItemNewsAdvisorsQuestionListAdapter.ViewHolder target) {
        target.acceptNames = null;
        target.status = null;
        target.content = null;
        target.ico = null;
        target.date = null;
    }
}
