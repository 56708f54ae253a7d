package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the discharged tab button to selectOutPatient(), which resets filters and
 * reloads.
 */
class ManagePatientMainActivity$$ViewInjector$6 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$6(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.selectOutPatient();
    }
}
