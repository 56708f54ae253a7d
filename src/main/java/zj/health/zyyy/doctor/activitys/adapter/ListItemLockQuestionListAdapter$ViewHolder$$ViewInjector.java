/*
 * Stores the key label of a lock question row on its holder. Inject throws IllegalStateException
 * when the row lacks that view; reset sets the field back to null.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemLockQuestionListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.adapter.ListItemLockQuestionListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131427560);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427560' for field 'key' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.key = (TextView) view;
  }

  public static void reset(zj.health.zyyy.doctor.activitys.adapter.ListItemLockQuestionListAdapter.ViewHolder target) {
    target.key = null;
  }
}
