/*
 * Saves the six filter strings of PatientFullCheclJcListActivity into a Bundle and restores them,
 * each under BASE_KEY plus the field name. Saving needs a non-null Bundle, while restoring with
 * null returns at once and leaves the fields untouched.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.os.Bundle;

@SuppressWarnings("all")
final class PatientFullCheclJcListActivity$$Icicle {
  /**
   * The class-name prefix keeps these keys apart from the activity's other saved entries; for
   * example, name is stored under BASE_KEY followed by name.
   */
  private static final java.lang.String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientFullCheclJcListActivity$$Icicle.";

  private PatientFullCheclJcListActivity$$Icicle() {
  }

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheclJcListActivity target, Bundle state) {
    state.putString(BASE_KEY + "end_date", target.end_date);
    state.putString(BASE_KEY + "id_card", target.id_card);
    state.putString(BASE_KEY + "query_type", target.query_type);
    state.putString(BASE_KEY + "query_value", target.query_value);
    state.putString(BASE_KEY + "name", target.name);
    state.putString(BASE_KEY + "start_date", target.start_date);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheclJcListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // Keys missing from the Bundle come back as null.
    target.end_date = state.getString(BASE_KEY + "end_date");
    target.id_card = state.getString(BASE_KEY + "id_card");
    target.query_type = state.getString(BASE_KEY + "query_type");
    target.query_value = state.getString(BASE_KEY + "query_value");
    target.name = state.getString(BASE_KEY + "name");
    target.start_date = state.getString(BASE_KEY + "start_date");
  }
}
