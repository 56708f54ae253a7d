/*
 * Saves the fragment's status, admissionId and type as Strings in a Bundle and restores them, each
 * under this helper's full class name plus the field's key.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

final class PatientAdviceListFragment$$Icicle {
  private static final String BASE_KEY =
      "zj.health.zyyy.doctor.activitys.patient.PatientAdviceListFragment$$Icicle.";

  private PatientAdviceListFragment$$Icicle() {
  }

  public static void saveInstanceState(PatientAdviceListFragment target, Bundle state) {
    state.putString(BASE_KEY + "status", target.status);
    state.putString(BASE_KEY + "admission_id", target.admissionId);
    state.putString(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(PatientAdviceListFragment target, Bundle state) {
    // With no saved state the three fields keep whatever values they already hold.
    if (state == null) {
      return;
    }
    target.status = state.getString(BASE_KEY + "status");
    target.admissionId = state.getString(BASE_KEY + "admission_id");
    target.type = state.getString(BASE_KEY + "type");
  }
}
