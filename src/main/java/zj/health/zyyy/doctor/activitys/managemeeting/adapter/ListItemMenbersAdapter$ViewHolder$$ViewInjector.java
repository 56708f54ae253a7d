/*
 * Finds the name view in source and stores it in the holder's name field, throwing
 * IllegalStateException if the layout has none. reset undoes this by setting the field back to
 * null.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.R;

public class ListItemMenbersAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemMenbersAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624387' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
  }

  public static void reset(zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemMenbersAdapter.ViewHolder target) {
    target.name = null;
  }
}
