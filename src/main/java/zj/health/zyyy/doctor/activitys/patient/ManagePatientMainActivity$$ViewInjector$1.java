package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the admission date text to showAdmissionDatePicker(), opening the date
 * dialog.
 */
class ManagePatientMainActivity$$ViewInjector$1 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$1(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.showAdmissionDatePicker();
    }
}
