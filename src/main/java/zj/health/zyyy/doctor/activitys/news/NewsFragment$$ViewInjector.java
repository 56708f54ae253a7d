/*
 * Finds the list view and progress bar in a layout source and assigns them to NewsFragment's
 * fields, and reset clears both fields again.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;

import zj.health.zyyy.doctor.R;

/**
 * Binds listView to android.R.id.list and progressBar to R.id.pb_loading. Both are required, and a missing
 * view throws IllegalStateException when inject runs.
 */
public class NewsFragment$$ViewInjector {
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.news.NewsFragment target, Object source) {
    View view;
    view = finder.findById(source, android.R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908298' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The casts are unchecked, so a view of another class under that id fails here with
    // ClassCastException.
    target.listView = (ListView) view;
    view = finder.findById(source, R.id.pb_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427393' for field 'pb' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;
  }

  /**
   * After reset both fields are null, so code that uses listView or progressBar before the next
   * inject throws NullPointerException.
   */
  public static void reset(NewsFragment target) {
    target.listView = null;
    target.progressBar = null;
  }
}
