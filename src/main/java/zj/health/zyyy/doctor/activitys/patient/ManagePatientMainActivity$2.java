package zj.health.zyyy.doctor.activitys.patient;

/**
 * Writes the picked admission date into its text field, which in turn fires the shared watcher.
 */
class ManagePatientMainActivity$2 implements android.app.DatePickerDialog.OnDateSetListener {
  final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$2(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

        @Override
        public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int day) {
            // The Date constructor takes the year minus 1900 and a 0-based month. The picker's
            // month is already 0-based and goes in unchanged.
            java.util.Date date = new java.util.Date(year-1900, month, day);
            activity.admissionDateText.setText(zj.health.zyyy.doctor.util.DateUtils.format(date));
        }
    }
