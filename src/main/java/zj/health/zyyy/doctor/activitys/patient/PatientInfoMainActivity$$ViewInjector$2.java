package zj.health.zyyy.doctor.activitys.patient;

import android.view.View;

/**
 * Click handler set on the type_3 view by the injector. It forwards to openJcListActivity.
 */
class PatientInfoMainActivity$$ViewInjector$2 implements View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity activity;

  PatientInfoMainActivity$$ViewInjector$2(zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      activity.openJcListActivity();
    }
  }
