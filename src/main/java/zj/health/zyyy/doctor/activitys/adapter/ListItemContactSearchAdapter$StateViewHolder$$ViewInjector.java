/*
 * Wires the state row holder of the search adapter. It looks up the key label and then the button,
 * stores both on the holder, and makes each button click call the holder's performAction; reset
 * clears both view fields.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemContactSearchAdapter$StateViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.adapter.ListItemContactSearchAdapter.StateViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131427349);
    // A missing key view stops injection here, before the button lookup or its listener.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427349' for field 'key' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.key = (TextView) view;
    view = finder.findById(source, 2131427350);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427350' for field 'button' and method 'action' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button = (Button) view;
    // The listener holds target, so each click acts on whichever model the holder bound last;
    // reset does not remove it or clear item.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.performAction();
        }
      }
    );
  }

  public static void reset(zj.health.zyyy.doctor.activitys.adapter.ListItemContactSearchAdapter.StateViewHolder target) {
    target.key = null;
    target.button = null;
  }
}
