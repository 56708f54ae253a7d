/*
 * Copies the activity's flag into a Bundle on save and back on restore, keyed by this helper's
 * full class name plus the field name.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

final class ManagePatientMainActivity$$Icicle {
  private static final String BASE_KEY =
      "zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity$$Icicle.";

  private ManagePatientMainActivity$$Icicle() {
  }

  public static void saveInstanceState(ManagePatientMainActivity target, Bundle state) {
    state.putInt(BASE_KEY + "flag", target.flag);
  }

  public static void restoreInstanceState(ManagePatientMainActivity target, Bundle state) {
    // A null bundle leaves flag at its current value.
    if (state == null) {
      return;
    }
    target.flag = state.getInt(BASE_KEY + "flag");
  }
}
