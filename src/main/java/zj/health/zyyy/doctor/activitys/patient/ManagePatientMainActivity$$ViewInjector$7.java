package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the patient number clear button to clearPatientNo(), which empties that
 * field.
 */
class ManagePatientMainActivity$$ViewInjector$7 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$7(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.clearPatientNo();
    }
}
