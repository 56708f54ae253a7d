/*
 * Finds the row view with id R.id.name through the given finder and stores it in the holder's name
 * field; reset clears that field again.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.R;

public class AddMenbersAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, zj.health.zyyy.doctor.activitys.managemeeting.AddMenbersAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    // A missing view fails at once with IllegalStateException, instead of leaving name null for
    // bind to hit later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624362' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
  }

  public static void reset(zj.health.zyyy.doctor.activitys.managemeeting.AddMenbersAdapter.ViewHolder target) {
    target.name = null;
  }
}
