package zj.health.zyyy.doctor.activitys.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound by AboutMainActivity$$ViewInjector. Checks for an update through checkUpdate().
 */
class AboutMainActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  private final AboutMainActivity activity;

  AboutMainActivity$$ViewInjector$2(AboutMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkUpdate();
  }
}
