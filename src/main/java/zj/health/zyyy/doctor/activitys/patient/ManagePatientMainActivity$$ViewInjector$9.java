package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the view bound for 'search' to toggleSearch(), which shows or hides the
 * filter panel.
 */
class ManagePatientMainActivity$$ViewInjector$9 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$9(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.toggleSearch();
    }
}
