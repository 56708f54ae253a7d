package zj.health.zyyy.doctor.activitys;

import android.view.View;

/**
 * Click listener for right_small. It calls initDialog, which opens the doctor search screen.
 */
class ContactsMainActivity$$ViewInjector$1 implements View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.ContactsMainActivity activity;

  ContactsMainActivity$$ViewInjector$1(zj.health.zyyy.doctor.activitys.ContactsMainActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(
    View view
  ) {
    activity.initDialog();
  }
}
