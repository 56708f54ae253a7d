/*
 * Fills the date, text, status and applying-class text views of a check list row holder from a row
 * view, and clears them again. inject finds each numeric id in source through the finder, casts it
 * to TextView and stores it in target. reset nulls all four fields.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class ListItemPatientFullCheckJcListAdapter$ViewHolder$$ViewInjector {
    /**
     * Lookups stop at the first missing id with an IllegalStateException naming both the id and
     * the field. The first three ids here are the same ones the Jy row holder looks up;
     * apply_class_name is required only by this holder.
     */
    public static void inject(ButterKnife.Finder finder, ListItemPatientFullCheckJcListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427770);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427770' for field 'list_date' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.listDate = (TextView) view;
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
        view = finder.findById(source, 2131427676);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427676' for field 'apply_class_name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.applyClassName = (TextView) view;
    }

    public static void reset(ListItemPatientFullCheckJcListAdapter.ViewHolder target) {
        target.listDate = null;
        target.listText = null;
        target.status = null;
        target.applyClassName = null;
    }
}
