/*
 * Looks up each of the four views of a member row by id in source and stores it in the matching
 * ViewHolder field. inject and reset work as a pair: the first fills these fields and the second
 * clears them. A missing view stops binding at once with an IllegalStateException that names the
 * field. A layout that lacks photo, name, dept or check therefore fails when the holder is built,
 * not later on a null field.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.doctor.R;

public class ListItemManageMeetingMenbersAdapter2$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemManageMeetingMenbersAdapter2.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624361' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624362' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.dept);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624363' for field 'dept' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dept = (TextView) view;
    view = finder.findById(source, R.id.check);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131624364' for field 'check' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.check = (RadioButton) view;
  }

  /**
   * Sets each of the four fields that inject filled back to null, so the holder no longer keeps
   * the row's views.
   */
  public static void reset(zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemManageMeetingMenbersAdapter2.ViewHolder target) {
    target.photo = null;
    target.name = null;
    target.dept = null;
    target.check = null;
  }
}
