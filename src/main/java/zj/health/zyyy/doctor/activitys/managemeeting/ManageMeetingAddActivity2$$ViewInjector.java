/*
 * Wires ManageMeetingAddActivity2 to its inflated layout: inject looks up each id through the
 * Finder in source, casts the view to the field's declared type and stores it, and for five ids
 * attaches a click listener that calls a method on the activity. Every lookup is required: a
 * missing id throws IllegalStateException naming the id and the field or method, and since fields
 * are assigned in order, the ones before the failure stay set. reset clears the nine view fields
 * again but leaves the listeners on the views. inject must run after the layout is in place, as
 * the activity does right after setContentView.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.R;

public class ManageMeetingAddActivity2$$ViewInjector {
  /**
   * source is what the Finder searches, the activity itself when called from onCreate; target is
   * final so the anonymous listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final ManageMeetingAddActivity2 target, Object source) {
    View view;
    view = finder.findById(source, R.id.activity_meeting_add_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_title + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the layout holds a view that isn't an EditText under this id, the cast throws
    // ClassCastException rather than the IllegalStateException above.
    target.title = (android.widget.EditText) view;

    view = finder.findById(source, R.id.activity_meeting_add_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_date + "' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (android.widget.TextView) view;

    view = finder.findById(source, R.id.activity_meeting_add_startime);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_startime + "' for field 'startime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.startime = (android.widget.TextView) view;

    view = finder.findById(source, R.id.activity_meeting_add_endtime);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_endtime + "' for field 'endtime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.endtime = (android.widget.TextView) view;

    view = finder.findById(source, R.id.activity_meeting_add_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_content + "' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (android.widget.TextView) view;

    view = finder.findById(source, R.id.begin);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.begin + "' for field 'begin' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.begin = (android.widget.TextView) view;

    view = finder.findById(source, R.id.end);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.end + "' for field 'end' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.end = (android.widget.TextView) view;

    view = finder.findById(source, R.id.activity_meeting_add_listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_listview + "' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // listView must be the project's LinearListView, since the activity calls its
    // setOnItemClickListener and getAdapter.
    target.listView = (zj.health.zyyy.doctor.widget.LinearListView) view;

    view = finder.findById(source, R.id.activity_meeting_add_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_submit + "' for field 'submit' and method 'add' was not found. If this view is optional add '@Optional' annotation.");
    }
    // submit is both stored and given a listener, so tapping it runs add(); the activity turns it
    // on and off through setEnabled, and a disabled view delivers no clicks.
    target.submit = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.add();
        }
      });
    // The four row containers below are used only for their clicks: no field keeps them, so reset
    // leaves them alone, and they open the pickers or the member screen.
    view = finder.findById(source, R.id.activity_meeting_add_startime_common_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_startime_common_ll + "' for method 'getStartTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.getStartTime();
        }
      });
    view = finder.findById(source, R.id.activity_meeting_add_endtime_common_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_endtime_common_ll + "' for method 'getEndTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.getEndTime();
        }
      });
    view = finder.findById(source, R.id.activity_meeting_add_table_common_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_table_common_ll + "' for method 'getDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.getDate();
        }
      });
    // Tapping this row calls addMenber, which starts the member picker for a result.
    view = finder.findById(source, R.id.activity_meeting_add_menber_common_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.activity_meeting_add_menber_common_ll + "' for method 'addMenber' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.addMenber();
        }
      });
  }

  /**
   * Sets each bound view field back to null, so code after reset must not touch them until inject
   * runs again.
   */
  public static void reset(ManageMeetingAddActivity2 target) {
    target.title = null;
    target.date = null;
    target.startime = null;
    target.endtime = null;
    target.content = null;
    target.begin = null;
    target.end = null;
    target.listView = null;
    target.submit = null;
  }
}
