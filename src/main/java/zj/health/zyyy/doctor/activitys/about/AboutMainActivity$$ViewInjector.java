/*
 * Connects three required views of AboutMainActivity to openLaw, checkUpdate and openFeedBack, in
 * that order. A missing view stops injection with IllegalStateException, so views after it are
 * left unwired.
 */
package zj.health.zyyy.doctor.activitys.about;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AboutMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutMainActivity activity, Object source) {
    View view;
    view = finder.findById(source, 2131427395);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427395' for method 'law' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          activity.openLaw();
        }
      }
    );
    view = finder.findById(source, 2131427394);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427394' for method 'check' was not found. If this view is optional add '@Optional' annotation.");
    }
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
    // double tap runs checkUpdate once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          activity.checkUpdate();
        }
      }
    );
    view = finder.findById(source, 2131427396);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427396' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          activity.openFeedBack();
        }
      }
    );
  }

  /**
   * No fields are bound, so reset has nothing to clear.
   */
  public static void reset(AboutMainActivity target) {
  }
}
