/*
 * Copies the six query strings of PatientFullCheclJyListActivity into a Bundle and back. Each
 * string is stored under BASE_KEY plus a short suffix, so a saved state refills the same fields.
 */
package zj.health.zyyy.doctor.activitys.patient;

final class PatientFullCheclJyListActivity$$Icicle {

  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientFullCheclJyListActivity$$Icicle.";

  private PatientFullCheclJyListActivity$$Icicle() {
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheclJyListActivity target, android.os.Bundle state) {
    // A null bundle leaves every field as it was.
    if (state == null) {
      return;
    }
    target.endDate = state.getString(BASE_KEY + "end_date");
    target.queryValue = state.getString(BASE_KEY + "query_value");
    target.patientName = state.getString(BASE_KEY + "name");
    target.queryType = state.getString(BASE_KEY + "query_type");
    target.idCard = state.getString(BASE_KEY + "id_card");
    target.startDate = state.getString(BASE_KEY + "start_date");
  }

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheclJyListActivity target, android.os.Bundle state) {
    // Each suffix here must match the one read in restoreInstanceState; if they differ, getString
    // finds no key and the field comes back null.
    state.putString(BASE_KEY + "end_date", target.endDate);
    state.putString(BASE_KEY + "query_value", target.queryValue);
    state.putString(BASE_KEY + "name", target.patientName);
    state.putString(BASE_KEY + "query_type", target.queryType);
    state.putString(BASE_KEY + "id_card", target.idCard);
    state.putString(BASE_KEY + "start_date", target.startDate);
  }
}
