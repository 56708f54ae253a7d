package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class ListItemPatientFullCheckJyListAdapter$ViewHolder$$ViewInjector {
    /**
     * list_text, status and list_date must all be in source. A missing one throws
     * IllegalStateException, and fields after it stay unassigned.
     */
    public static void inject(ButterKnife.Finder finder, ListItemPatientFullCheckJyListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427644);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427644' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.listText = (TextView) view;
        view = finder.findById(source, 2131427737);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427737' for field 'status' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.status = (TextView) view;
        view = finder.findById(source, 2131427770);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427770' for field 'list_date' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.listDate = (TextView) view;
    }

    /**
     * Nulls the three fields that inject assigned.
     */
    public static void reset(ListItemPatientFullCheckJyListAdapter.ViewHolder target) {
        target.listText = null;
        target.status = null;
        target.listDate = null;
    }
}
