package zj.health.zyyy.doctor.activitys.patient;

/**
 * Writes the picked discharge date into its text field, which in turn fires the shared watcher.
 */
class ManagePatientMainActivity$3 implements android.app.DatePickerDialog.OnDateSetListener {
  final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$3(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

        @Override
        public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int day) {
            // The same conversion as the admission listener: year minus 1900, and the 0-based
            // month passed through.
            java.util.Date date = new java.util.Date(year-1900, month, day);
            activity.dischargeDateText.setText(zj.health.zyyy.doctor.util.DateUtils.format(date));
        }
    }
