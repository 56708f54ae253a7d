package zj.health.zyyy.doctor.activitys;

import android.view.View;

class HomeActivity$$ViewInjector$8 implements View.OnClickListener {
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$8(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showComingSoon();
  }
}
