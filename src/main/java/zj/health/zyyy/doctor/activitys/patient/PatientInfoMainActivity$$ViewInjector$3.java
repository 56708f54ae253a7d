package zj.health.zyyy.doctor.activitys.patient;

import android.view.View;

/**
 * Click handler set on the type_1 view by the injector. It forwards to openAdviceActivity.
 */
class PatientInfoMainActivity$$ViewInjector$3 implements View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity activity;

  PatientInfoMainActivity$$ViewInjector$3(zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      activity.openAdviceActivity();
    }
  }
