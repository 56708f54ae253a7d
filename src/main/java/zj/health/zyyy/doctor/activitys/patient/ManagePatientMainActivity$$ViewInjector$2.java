package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the admission date clear button to clearAdmissionDate(), which empties that
 * text.
 */
class ManagePatientMainActivity$$ViewInjector$2 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$2(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.clearAdmissionDate();
    }
}
