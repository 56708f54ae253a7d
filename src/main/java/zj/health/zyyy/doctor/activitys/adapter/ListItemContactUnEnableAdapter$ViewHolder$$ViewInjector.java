/*
 * Wires the contact row holder: the name label, photo view and department label are each looked up
 * in turn and stored on the holder, and reset clears all three.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemContactUnEnableAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.adapter.ListItemContactUnEnableAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131427712);
    // Failure stops injection at the first missing view, so fields looked up before it stay set
    // and later ones stay null; a missing photo, for example, leaves name set and dept null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427712' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, 2131427711);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427711' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // bind later loads the contact photo into this view.
    target.photo = (NetworkedCacheableImageView) view;
    view = finder.findById(source, 2131427713);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427713' for field 'dept' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dept = (TextView) view;
  }

  public static void reset(zj.health.zyyy.doctor.activitys.adapter.ListItemContactUnEnableAdapter.ViewHolder target) {
    target.name = null;
    target.photo = null;
    target.dept = null;
  }
}
