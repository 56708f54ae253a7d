/*
 * Saves the six filter strings of a PatientFullCheckJcListFragment into a Bundle and reads them
 * back, under keys made from BASE_KEY plus the field name. saveInstanceState needs a non-null
 * Bundle, while restoreInstanceState returns early on null.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

@SuppressWarnings("all")
final class PatientFullCheckJcListFragment$$Icicle {
  /**
   * The prefix makes each key belong to this class alone, so it cannot collide with other entries
   * in the same Bundle; for example, the name field is stored under BASE_KEY followed by name.
   */
  private static final java.lang.String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcListFragment$$Icicle.";

  private PatientFullCheckJcListFragment$$Icicle() {
  }

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcListFragment target, Bundle state) {
    state.putString(BASE_KEY + "end_date", target.end_date);
    state.putString(BASE_KEY + "name", target.name);
    state.putString(BASE_KEY + "id_card", target.id_card);
    state.putString(BASE_KEY + "start_date", target.start_date);
    state.putString(BASE_KEY + "query_type", target.query_type);
    state.putString(BASE_KEY + "query_value", target.query_value);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcListFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    // A key absent from the Bundle comes back as null and overwrites the field's current value.
    target.end_date = state.getString(BASE_KEY + "end_date");
    target.name = state.getString(BASE_KEY + "name");
    target.id_card = state.getString(BASE_KEY + "id_card");
    target.start_date = state.getString(BASE_KEY + "start_date");
    target.query_type = state.getString(BASE_KEY + "query_type");
    target.query_value = state.getString(BASE_KEY + "query_value");
  }
}
