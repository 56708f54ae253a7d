package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the view bound for 'submit' to search(), which runs the query.
 */
class ManagePatientMainActivity$$ViewInjector$10 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$10(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.search();
    }
}
