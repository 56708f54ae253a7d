/*
 * Binds the remove-member screen's views from source into NoticeListDeleteUserActivity through the
 * ButterKnife Finder and hooks the submit button to submit; reset nulls the four fields. Each id
 * is required. The first missing view throws IllegalStateException, and the fields bound after it
 * stay unset.
 */
package zj.health.zyyy.doctor.activitys.contact.notice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class NoticeListDeleteUserActivity$$ViewInjector {
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.contact.notice.NoticeListDeleteUserActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131427346);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427346' for field 'emptyview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyTextView = (TextView) view;
    view = finder.findById(source, 2131427520);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427520' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyView = view;
    // One lookup fills submitButton and attaches the click handler that calls target.submit.
    view = finder.findById(source, 2131427345);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427345' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submitButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
    view = finder.findById(source, 2131427343);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427343' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The layout's list must be a StickyListHeadersListView, or this cast throws
    // ClassCastException.
    target.listView = (StickyListHeadersListView) view;
  }

  /**
   * Only the fields are cleared; the submit listener remains on the button.
   */
  public static void reset(zj.health.zyyy.doctor.activitys.contact.notice.NoticeListDeleteUserActivity target) {
    target.emptyTextView = null;
    target.emptyView = null;
    target.submitButton = null;
    target.listView = null;
  }
}
