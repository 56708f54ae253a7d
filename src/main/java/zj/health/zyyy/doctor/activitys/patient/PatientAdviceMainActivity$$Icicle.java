/*
 * Saves the activity's admissionId into a Bundle and reads it back, so the value survives
 * recreation. On restore, a null Bundle returns at once and leaves the field as it was.
 */
package zj.health.zyyy.doctor.activitys.patient;

final class PatientAdviceMainActivity$$Icicle {
  private PatientAdviceMainActivity$$Icicle() {
  }

  /**
   * Prefixing each key with this class's full name keeps these entries apart from other keys in
   * the same Bundle.
   */
  private static final java.lang.String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientAdviceMainActivity$$Icicle.";

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientAdviceMainActivity target, android.os.Bundle state) {
    state.putString(BASE_KEY + "admission_id", target.admissionId);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientAdviceMainActivity target, android.os.Bundle state) {
    if (state == null) {
      return;
    }
    target.admissionId = (java.lang.String) state.getString(BASE_KEY + "admission_id");
  }
}
