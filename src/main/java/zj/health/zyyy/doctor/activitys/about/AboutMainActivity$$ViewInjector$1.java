package zj.health.zyyy.doctor.activitys.about;

import android.view.View;

/**
 * Bound by AboutMainActivity$$ViewInjector. Opens LawActivity through openLaw().
 */
class AboutMainActivity$$ViewInjector$1 implements View.OnClickListener {
  private final AboutMainActivity activity;

  AboutMainActivity$$ViewInjector$1(AboutMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openLaw();
  }
}
