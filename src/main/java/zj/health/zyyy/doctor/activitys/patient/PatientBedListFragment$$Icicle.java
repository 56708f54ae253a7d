/*
 * Saves the fragment's patientName and admissionId into a Bundle under keys prefixed with this
 * class's full name, and reads both back. On restore, a null Bundle leaves both fields unchanged,
 * and a missing key reads back as null.
 */
package zj.health.zyyy.doctor.activitys.patient;

final class PatientBedListFragment$$Icicle {
  private PatientBedListFragment$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientBedListFragment$$Icicle.";

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientBedListFragment target, android.os.Bundle state) {
    state.putString(BASE_KEY + "patient_name", target.patientName);
    state.putString(BASE_KEY + "admission_id", target.admissionId);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientBedListFragment target, android.os.Bundle state) {
    if (state == null) {
      return;
    }
    target.patientName = (java.lang.String) state.getString(BASE_KEY + "patient_name");
    target.admissionId = (java.lang.String) state.getString(BASE_KEY + "admission_id");
  }
}
