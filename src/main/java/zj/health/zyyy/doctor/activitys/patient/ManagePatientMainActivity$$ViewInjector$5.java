package zj.health.zyyy.doctor.activitys.patient;

/**
 * Routes the click on the discharge date text to showDischargeDatePicker(), opening the date
 * dialog.
 */
class ManagePatientMainActivity$$ViewInjector$5 implements android.view.View.OnClickListener {
  private final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$$ViewInjector$5(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(android.view.View view) {
      activity.showDischargeDatePicker();
    }
}
