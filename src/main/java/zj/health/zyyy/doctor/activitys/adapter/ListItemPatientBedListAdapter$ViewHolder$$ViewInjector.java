/*
 * Fills the eight view fields of a patient bed row holder from a row view, and clears them again.
 * inject looks up each numeric view id in source through the finder, casts the result to ImageView
 * or TextView and stores it in the matching field of target. reset sets the same eight fields back
 * to null. ButterKnife.inject in the holder's constructor reaches inject, so the layout that
 * constructor receives must contain every one of these ids.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class ListItemPatientBedListAdapter$ViewHolder$$ViewInjector {
    /**
     * Lookups run in a fixed order, and the first missing id throws IllegalStateException naming
     * that id and its field. Fields found before it stay set and later ones stay null. A view of
     * the wrong type fails its cast with ClassCastException instead.
     */
    public static void inject(ButterKnife.Finder finder, ListItemPatientBedListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427693);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427693' for field 'sex_man' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.sexMan = (ImageView) view;
        view = finder.findById(source, 2131427695);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427695' for field 'admission_id' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.admissionId = (TextView) view;
        view = finder.findById(source, 2131427558);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427558' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.name = (TextView) view;
        view = finder.findById(source, 2131427698);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427698' for field 'end_time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.endTime = (TextView) view;
        view = finder.findById(source, 2131427758);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427758' for field 'bed' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bed = (TextView) view;
        view = finder.findById(source, 2131427697);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427697' for field 'start_time' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.startTime = (TextView) view;
        view = finder.findById(source, 2131427694);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427694' for field 'sex_women' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.sexWomen = (ImageView) view;
        view = finder.findById(source, 2131427696);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427696' for field 'diagnosis' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.diagnosis = (TextView) view;
    }

    /**
     * Drops every reference the holder has to its views; a bind on this holder after reset would
     * dereference null.
     */
    public static void reset(ListItemPatientBedListAdapter.ViewHolder target) {
        target.sexMan = null;
        target.admissionId = null;
        target.name = null;
        target.endTime = null;
        target.bed = null;
        target.startTime = null;
        target.sexWomen = null;
        target.diagnosis = null;
    }
}
