/*
 * Copies time, pickerType and requestDate into a Bundle and back under BASE_KEY plus a suffix;
 * pickerType uses the suffix "flag", so both methods must keep matching suffixes.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.os.Bundle;

final class ManageMeetingAddActivity2$$Icicle {
  private static final java.lang.String BASE_KEY = "zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingAddActivity2$$Icicle.";

  private ManageMeetingAddActivity2$$Icicle() {
  }

  public static void saveInstanceState(ManageMeetingAddActivity2 target, Bundle state) {
    state.putString(BASE_KEY + "time", target.time);
    state.putInt(BASE_KEY + "flag", target.pickerType);
    state.putString(BASE_KEY + "requestDate", target.requestDate);
  }

  public static void restoreInstanceState(ManageMeetingAddActivity2 target, Bundle state) {
    // A null bundle means there is no earlier state, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.time = state.getString(BASE_KEY + "time");
    target.pickerType = state.getInt(BASE_KEY + "flag");
    target.requestDate = state.getString(BASE_KEY + "requestDate");
  }
}
