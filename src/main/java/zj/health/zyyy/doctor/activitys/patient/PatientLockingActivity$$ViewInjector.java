package zj.health.zyyy.doctor.activitys.patient;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.patient.lockView.LockPatternView;

/**
 * A class that injects views in {@link zj.health.zyyy.doctor.activitys.patient.PatientLockingActivity}
 */
public class PatientLockingActivity$$ViewInjector {
  /**
   * Injects views for the given activity {@code target}.
   *
   * @param finder The helper class that contains the generic
   *               {@code View findById(Object source, int id)} method.
   * @param target Target activity to inject views.
   * @param source Object holding the views.
   */
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.patient.PatientLockingActivity target, Object source) {
    // Must run after setContentView, because both views are looked up in the inflated layout.
    View view;
    view = finder.findById(source, R.id.patten_lock_view);
    // Both views are required. A missing id throws IllegalStateException instead of leaving the
    // field null, which onCreate would dereference.
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427681"
          + "' for field 'mPatternView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.patternView = (LockPatternView) view;
    view = finder.findById(source, R.id.ps_setting);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427680"
          + "' for field 'ps_setting' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.settingText = (TextView) view;
  }

  /**
   * Resets views for the object {@code target}.
   *
   * @param target Target activity for which the views will be reset.
   */
  public static void reset(zj.health.zyyy.doctor.activitys.patient.PatientLockingActivity target) {
    // Clears the view references; any use of patternView or settingText after this throws
    // NullPointerException.
    target.patternView = null;
    target.settingText = null;
  }
}
