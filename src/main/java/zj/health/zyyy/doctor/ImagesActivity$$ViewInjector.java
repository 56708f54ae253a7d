/*
 * Binds ImagesActivity's pager from R.id.pager and throws IllegalStateException when the layout
 * lacks it; reset clears the field again.
 */
package zj.health.zyyy.doctor;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.widget.HackyViewPager;

public class ImagesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.ImagesActivity target, Object source) {
    View view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427340' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast requires this view to be a HackyViewPager.
    target.pager = (HackyViewPager) view;
  }

  public static void reset(zj.health.zyyy.doctor.ImagesActivity target) {
    target.pager = null;
  }
}
