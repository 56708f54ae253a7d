package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the discharge date clear button to clearDischargeDate(), which empties that
 * text.
 */
class ManagePatientMainActivity$$ViewInjector$8 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$8(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.clearDischargeDate();
    }
}
