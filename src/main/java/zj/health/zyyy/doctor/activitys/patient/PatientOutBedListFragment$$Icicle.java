/*
 * Copies the fragment's four String filter fields into a Bundle and back, under keys prefixed with
 * this class's full name so they cannot clash with other keys in the same bundle.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

/**
 * Helper class for automatic saving and restoration of instance state.
 */
final class PatientOutBedListFragment$$Icicle {
  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientOutBedListFragment$$Icicle.";

  private PatientOutBedListFragment$$Icicle() { }

  public static void saveInstanceState(PatientOutBedListFragment target, Bundle state) {
    state.putString(BASE_KEY + "start_date", target.startDate);
    state.putString(BASE_KEY + "end_date", target.endDate);
    state.putString(BASE_KEY + "patient_name", target.patientName);
    state.putString(BASE_KEY + "admission_id", target.admissionId);
  }

  public static void restoreInstanceState(PatientOutBedListFragment target, Bundle state) {
    // With a null bundle the fields keep whatever values they already hold. A missing key reads
    // back as null.
    if (state == null) {
      return;
    }
    target.startDate = state.getString(BASE_KEY + "start_date");
    target.endDate = state.getString(BASE_KEY + "end_date");
    target.patientName = state.getString(BASE_KEY + "patient_name");
    target.admissionId = state.getString(BASE_KEY + "admission_id");
  }
}
