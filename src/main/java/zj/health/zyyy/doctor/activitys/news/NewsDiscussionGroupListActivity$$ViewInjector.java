/*
 * Binds the three views that NewsDiscussionGroupListActivity uses, its empty-state text, loading
 * bar and list, by looking each one up by id and storing it in the activity's fields. reset clears
 * the same fields.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import zj.health.zyyy.doctor.R;

public class NewsDiscussionGroupListActivity$$ViewInjector {
  /**
   * Looks up each view through the Finder in turn. The first one that is not found stops injection
   * with an IllegalStateException naming its field, and any fields not yet reached are left unset.
   */
  public static void inject(Finder finder, NewsDiscussionGroupListActivity target, Object source) {
    View view;
    // The empty and list ids are platform ids, which is what ListView's empty-view handling
    // commonly uses.
    view = finder.findById(source, android.R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908292' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyView = (TextView) view;
    view = finder.findById(source, R.id.pb_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427393' for field 'pb_loading' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loadingBar = (ProgressBar) view;
    view = finder.findById(source, android.R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908298' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;
  }

  /**
   * Drops the three references so the views are no longer held through these fields.
   */
  public static void reset(NewsDiscussionGroupListActivity target) {
    target.emptyView = null;
    target.loadingBar = null;
    target.listView = null;
  }
}
