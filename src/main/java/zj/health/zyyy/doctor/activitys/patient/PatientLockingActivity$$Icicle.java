/*
 * Copies the int fields passwordError, from, lockFlag and lockSetting of a PatientLockingActivity
 * into a Bundle and back. Each key is prefixed with this class's full name, so these entries
 * cannot clash with other keys in the same bundle.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

/**
 * Helper class for automatic saving and restoration of instance state.
 */
final class PatientLockingActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientLockingActivity$$Icicle.";

  private PatientLockingActivity$$Icicle() { }

  public static void saveInstanceState(PatientLockingActivity target, Bundle state) {
    state.putInt(BASE_KEY + "password_error", target.passwordError);
    state.putInt(BASE_KEY + "from", target.from);
    state.putInt(BASE_KEY + "lock_flag", target.lockFlag);
    state.putInt(BASE_KEY + "lock_setting", target.lockSetting);
  }

  public static void restoreInstanceState(PatientLockingActivity target, Bundle state) {
    // A null bundle means a first start, so the fields keep their declared initial values.
    if (state == null) {
      return;
    }
    target.passwordError = state.getInt(BASE_KEY + "password_error");
    target.from = state.getInt(BASE_KEY + "from");
    target.lockFlag = state.getInt(BASE_KEY + "lock_flag");
    target.lockSetting = state.getInt(BASE_KEY + "lock_setting");
  }
}
