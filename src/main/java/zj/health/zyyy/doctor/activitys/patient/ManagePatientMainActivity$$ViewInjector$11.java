package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the view bound for 'back' to goBack(), which finishes the activity.
 */
class ManagePatientMainActivity$$ViewInjector$11 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$11(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.goBack();
    }
}
