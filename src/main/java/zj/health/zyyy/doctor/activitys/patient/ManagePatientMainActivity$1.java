package zj.health.zyyy.doctor.activitys.patient;

import zj.health.zyyy.doctor.ui.TextWatcherAdapter;

/**
 * Keeps each clear button in step with its field. Every change re-evaluates all four pairs,
 * whichever field triggered it.
 */
class ManagePatientMainActivity$1 extends TextWatcherAdapter {
  final zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity;

  ManagePatientMainActivity$1(zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity activity) {
    this.activity = activity;
  }

          // each clear button is hidden while its field is empty
          @Override
          public void afterTextChanged(android.text.Editable s) {
            // isEmpty is true for null or zero-length text, so the clear button hides in both
            // cases.
            zj.health.zyyy.doctor.util.ViewUtils.setGone(activity.patientNameQuit, android.text.TextUtils.isEmpty(activity.patientNameEdit.getText()));
            zj.health.zyyy.doctor.util.ViewUtils.setGone(activity.patientNoQuit, android.text.TextUtils.isEmpty(activity.patientNoEdit.getText()));
            zj.health.zyyy.doctor.util.ViewUtils.setGone(activity.admissionDateQuit, android.text.TextUtils.isEmpty(activity.admissionDateText.getText()));
            zj.health.zyyy.doctor.util.ViewUtils.setGone(activity.dischargeDateQuit, android.text.TextUtils.isEmpty(activity.dischargeDateText.getText()));
          }
}
