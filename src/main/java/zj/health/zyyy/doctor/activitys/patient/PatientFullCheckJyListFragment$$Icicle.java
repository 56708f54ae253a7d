/*
 * Writes the six filter strings of a PatientFullCheckJyListFragment into a Bundle and reads them
 * back, under keys built from BASE_KEY and the field name. The Bundle passed to saveInstanceState
 * must be non-null, while restoreInstanceState returns early on null.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

@SuppressWarnings("all")
final class PatientFullCheckJyListFragment$$Icicle {
  /**
   * For example, query_type is stored under BASE_KEY followed by query_type, which keeps these
   * entries apart from others in the same Bundle.
   */
  private static final java.lang.String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyListFragment$$Icicle.";

  private PatientFullCheckJyListFragment$$Icicle() {
  }

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyListFragment target, Bundle state) {
    state.putString(BASE_KEY + "query_type", target.query_type);
    state.putString(BASE_KEY + "end_date", target.end_date);
    state.putString(BASE_KEY + "query_value", target.query_value);
    state.putString(BASE_KEY + "name", target.name);
    state.putString(BASE_KEY + "start_date", target.start_date);
    state.putString(BASE_KEY + "id_card", target.id_card);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyListFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    // A missing key reads as null and replaces the field's current value.
    target.query_type = state.getString(BASE_KEY + "query_type");
    target.end_date = state.getString(BASE_KEY + "end_date");
    target.query_value = state.getString(BASE_KEY + "query_value");
    target.name = state.getString(BASE_KEY + "name");
    target.start_date = state.getString(BASE_KEY + "start_date");
    target.id_card = state.getString(BASE_KEY + "id_card");
  }
}
