/*
 * Saves and restores the time, pickerType and selectedDate fields of ManageMeetingAddActivity in a
 * Bundle, using keys that share the BASE_KEY prefix.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.os.Bundle;

final class ManageMeetingAddActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingAddActivity$$Icicle.";

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingAddActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "time", target.time);
    // pickerType is stored under "flag" and selectedDate under "requestDate". restoreInstanceState
    // reads the same key names, so both methods must change together.
    outState.putInt(BASE_KEY + "flag", target.pickerType);
    outState.putString(BASE_KEY + "requestDate", target.selectedDate);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingAddActivity target, Bundle state) {
    // A null bundle, as on first creation, leaves all three fields unchanged.
    if (state == null) {
      return;
    }
    target.time = state.getString(BASE_KEY + "time");
    target.pickerType = state.getInt(BASE_KEY + "flag");
    target.selectedDate = state.getString(BASE_KEY + "requestDate");
  }

  private ManageMeetingAddActivity$$Icicle() {
    // Utility class
  }
}
