package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the in-hospital tab button to selectInPatient(), which resets filters and
 * reloads.
 */
class ManagePatientMainActivity$$ViewInjector$3 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$3(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.selectInPatient();
    }
}
