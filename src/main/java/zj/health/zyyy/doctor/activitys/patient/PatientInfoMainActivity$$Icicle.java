/*
 * Saves the seven patient strings of PatientInfoMainActivity into a Bundle under BASE_KEY-prefixed
 * keys and reads them back, so the info screen can be redrawn after recreation. patientName is
 * stored under the suffix "name", not under its field name.
 */
package zj.health.zyyy.doctor.activitys.patient;

final class PatientInfoMainActivity$$Icicle {

  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity$$Icicle.";

  private PatientInfoMainActivity$$Icicle() {
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity target, android.os.Bundle state) {
    // With no bundle, nothing is touched; any key absent from a present bundle restores its field
    // as null.
    if (state == null) {
      return;
    }
    target.startDate = state.getString(BASE_KEY + "start_date");
    target.diagnosis = state.getString(BASE_KEY + "diagnosis");
    target.sex = state.getString(BASE_KEY + "sex");
    target.idCard = state.getString(BASE_KEY + "id_card");
    target.patientName = state.getString(BASE_KEY + "name");
    target.endDate = state.getString(BASE_KEY + "end_date");
    target.admissionId = state.getString(BASE_KEY + "admission_id");
  }

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientInfoMainActivity target, android.os.Bundle state) {
    // Each suffix here has to match its counterpart in restoreInstanceState.
    state.putString(BASE_KEY + "start_date", target.startDate);
    state.putString(BASE_KEY + "diagnosis", target.diagnosis);
    state.putString(BASE_KEY + "sex", target.sex);
    state.putString(BASE_KEY + "id_card", target.idCard);
    state.putString(BASE_KEY + "name", target.patientName);
    state.putString(BASE_KEY + "end_date", target.endDate);
    state.putString(BASE_KEY + "admission_id", target.admissionId);
  }
}
