/*
 * Wires a click on one required view of UsersMianActivity to its logout method. Injection fails at
 * once with IllegalStateException if that view is not found in the source.
 */
package zj.health.zyyy.doctor.activitys;

import android.view.View;

import butterknife.ButterKnife;

public class UsersMianActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UsersMianActivity activity, Object source) {
    View view;
    view = finder.findById(source, 2131427345);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427345' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          activity.logout();
        }
      }
    );
  }

  /**
   * No fields are bound by inject, so there is nothing to clear here.
   */
  public static void reset(UsersMianActivity target) {
  }
}
