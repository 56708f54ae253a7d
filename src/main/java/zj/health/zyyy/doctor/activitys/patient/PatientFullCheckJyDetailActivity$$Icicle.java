/*
 * Stores the detail activity's three report strings in a Bundle under keys prefixed with BASE_KEY
 * and restores them, so report_no, report_name and entry_time survive recreation. Saving needs a
 * non-null Bundle, while restoring does nothing when given null.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

@SuppressWarnings("all")
final class PatientFullCheckJyDetailActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyDetailActivity$$Icicle.";

  private PatientFullCheckJyDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyDetailActivity target, Bundle state) {
    state.putString(BASE_KEY + "entry_time", target.entry_time);
    state.putString(BASE_KEY + "report_name", target.report_name);
    state.putString(BASE_KEY + "report_no", target.report_no);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyDetailActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // Any key missing from the Bundle sets its field to null.
    target.entry_time = state.getString(BASE_KEY + "entry_time");
    target.report_name = state.getString(BASE_KEY + "report_name");
    target.report_no = state.getString(BASE_KEY + "report_no");
  }
}
