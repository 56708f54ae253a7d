package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the patient name clear button to clearPatientName(), which empties that
 * field.
 */
class ManagePatientMainActivity$$ViewInjector$4 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$4(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.clearPatientName();
    }
}
