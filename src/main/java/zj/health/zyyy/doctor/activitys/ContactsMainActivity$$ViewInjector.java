/*
 * Binds ContactsMainActivity's progress bar, sticky-header list, letter index and search field
 * from the activity layout, and fails with IllegalStateException at the first missing id. The
 * header's right_small button is not stored in a field; it only gets a click listener that calls
 * openSearch(). reset nulls the four stored fields and leaves that listener in place.
 */
package zj.health.zyyy.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.widget.LetterListView;

public class ContactsMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.ContactsMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pb);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427418' for field 'pb' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427343' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (StickyListHeadersListView) view;
    view = finder.findById(source, R.id.letter);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427344' for field 'letter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.letterListView = (LetterListView) view;
    view = finder.findById(source, R.id.search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427417' for field 'search' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.searchInput = (EditText) view;
    // right_small is the same id that HeaderView binds as rightSmall, so this listener and the
    // header act on one button; HeaderView's own injection attaches no click to it, so this
    // listener stays.
    view = finder.findById(source, R.id.right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for method 'rightSmall' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.openSearch();
        }
      });
  }

  public static void reset(zj.health.zyyy.doctor.activitys.ContactsMainActivity target) {
    target.progressBar = null;
    target.listView = null;
    target.letterListView = null;
    target.searchInput = null;
  }
}
