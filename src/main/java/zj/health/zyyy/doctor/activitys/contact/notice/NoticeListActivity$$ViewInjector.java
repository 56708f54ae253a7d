/*
 * Looks up the notice list screen's views in source through the ButterKnife Finder, stores them in
 * NoticeListActivity's fields, and wires two click handlers; reset clears the same fields. Every
 * lookup is required. A missing id throws IllegalStateException at once, which leaves the fields
 * assigned before it set and those after it null. inject must therefore run only after the layout
 * holding all these ids is in place.
 */
package zj.health.zyyy.doctor.activitys.contact.notice;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class NoticeListActivity$$ViewInjector {
  /**
   * One local view is reused for every lookup, and each field is assigned right after its null
   * check.
   */
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.contact.notice.NoticeListActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131427520);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427520' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyView = view;
    view = finder.findById(source, 2131427337);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427337' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, 2131427346);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427346' for field 'emptyview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyTextView = (TextView) view;
    view = finder.findById(source, 2131427343);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427343' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;
    view = finder.findById(source, 2131427338);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'create' and method 'create' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The button field and its click listener come from the same lookup, so the create button both
    // fills createButton and opens the dialog.
    target.createButton = (Button) view;
    // The listener captures target, so a tap on the create button calls showAddDialog on the bound
    // activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.showAddDialog();
        }
      });
    // The back view gets only a click listener and no field, which is why reset has nothing to
    // clear for it.
    view = finder.findById(source, 2131427335);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427335' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.goBack();
        }
      });
  }

  /**
   * Nulls only the five view fields; the listeners already set on the views stay attached.
   */
  public static void reset(zj.health.zyyy.doctor.activitys.contact.notice.NoticeListActivity target) {
    target.emptyView = null;
    target.title = null;
    target.emptyTextView = null;
    target.listView = null;
    target.createButton = null;
  }
}
