/*
 * Looks up four TextViews by resource id and stores them in the detail activity's name, content,
 * recipients and date fields, in that order. The first id that finds no view throws
 * IllegalStateException and leaves the later fields unassigned. reset sets all four fields back to
 * null.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import zj.health.zyyy.doctor.R;

public class NewsMessagesDetailActivity$$ViewInjector {
  /**
   * For ButterKnife.inject(activity) the source searched is the activity's window, so
   * setContentView must run before inject.
   */
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.news.NewsMessagesDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427558' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nameView = (TextView) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427560' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentView = (TextView) view;
    view = finder.findById(source, R.id.accept_names);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427561' for field 'accept_names' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.acceptNamesView = (TextView) view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427559' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dateView = (TextView) view;
  }

  public static void reset(NewsMessagesDetailActivity target) {
    target.nameView = null;
    target.contentView = null;
    target.acceptNamesView = null;
    target.dateView = null;
  }
}
