package zj.health.zyyy.doctor.activitys;

import android.view.View;

/**
 * Installed by UsersMianActivity$$ViewInjector. Every click goes to logout().
 */
class UsersMianActivity$$ViewInjector$1 implements View.OnClickListener {
  private final UsersMianActivity activity;

  UsersMianActivity$$ViewInjector$1(UsersMianActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
     activity.logout();
  }
}
