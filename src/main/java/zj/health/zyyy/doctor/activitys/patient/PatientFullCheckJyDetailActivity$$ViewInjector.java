/*
 * Binds the three views of PatientFullCheckJyDetailActivity by id through the ButterKnife finder,
 * and reset clears them again. inject must run after the views exist in the source. A missing id
 * throws IllegalStateException, and fields bound before the failure keep their views.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.ui.ScrollListView;

@SuppressWarnings("all")
public class PatientFullCheckJyDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131427673);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427673' for field 'report_no_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view found under this id is not a TextView.
    target.report_no_text = (android.widget.TextView) view;
    view = finder.findById(source, 2131427674);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427674' for field 'report_name_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.report_name_text = (android.widget.TextView) view;
    view = finder.findById(source, 2131427343);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427343' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view must be a ScrollListView, not just any ListView, or this cast fails.
    target.list_view = (zj.health.zyyy.doctor.ui.ScrollListView) view;
  }

  /**
   * Clears the three view fields. After this, showReport or showReportItems would throw
   * NullPointerException.
   */
  public static void reset(zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyDetailActivity target) {
    target.report_no_text = null;
    target.report_name_text = null;
    target.list_view = null;
  }
}
