/*
 * Binds the text label of the unenabled contact adapter's header holder, which getHeaderView
 * creates for each new header view; reset sets the label back to null.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemContactUnEnableAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.adapter.ListItemContactUnEnableAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131427776);
    // Without this check a missing view would surface later as a NullPointerException when the
    // header text is set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427776' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
  }

  public static void reset(zj.health.zyyy.doctor.activitys.adapter.ListItemContactUnEnableAdapter.HeaderViewHolder target) {
    target.text = null;
  }
}
