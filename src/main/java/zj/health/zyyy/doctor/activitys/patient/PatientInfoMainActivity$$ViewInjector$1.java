package zj.health.zyyy.doctor.activitys.patient;

import android.view.View;

/**
 * Click handler set on the type_2 view by the injector. It forwards to openJyListActivity.
 */
class PatientInfoMainActivity$$ViewInjector$1 implements View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity activity;

  PatientInfoMainActivity$$ViewInjector$1(zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      activity.openJyListActivity();
    }
  }
