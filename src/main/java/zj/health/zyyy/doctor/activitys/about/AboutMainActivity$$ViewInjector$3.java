package zj.health.zyyy.doctor.activitys.about;

import android.view.View;

/**
 * Bound by AboutMainActivity$$ViewInjector. Every click goes to openFeedBack().
 */
class AboutMainActivity$$ViewInjector$3 implements View.OnClickListener {
  private final AboutMainActivity activity;

  AboutMainActivity$$ViewInjector$3(AboutMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openFeedBack();
  }
}
