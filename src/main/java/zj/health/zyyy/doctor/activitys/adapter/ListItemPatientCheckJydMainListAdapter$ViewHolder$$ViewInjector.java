package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class ListItemPatientCheckJydMainListAdapter$ViewHolder$$ViewInjector {
    /**
     * All four views are required. The first id not found in source throws IllegalStateException
     * naming its field, and later fields stay unassigned.
     */
    public static void inject(ButterKnife.Finder finder, ListItemPatientCheckJydMainListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427768);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427768' for field 'unit' was not found. If this view is optional add '@Optional' annotation.");
        }
        // If the view under this id is of another type, this cast throws ClassCastException.
        target.unit = (TextView) view;
        view = finder.findById(source, 2131427705);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427705' for field 'ref_range' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.refRange = (TextView) view;
        view = finder.findById(source, 2131427767);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427767' for field 'test_result' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.testResult = (TextView) view;
        view = finder.findById(source, 2131427766);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427766' for field 'chinese_name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.chineseName = (TextView) view;
    }

    /**
     * Nulls each field that inject assigned, releasing the row's views.
     */
    public static void reset(ListItemPatientCheckJydMainListAdapter.ViewHolder target) {
        target.unit = null;
        target.refRange = null;
        target.testResult = null;
        target.chineseName = null;
    }
}
