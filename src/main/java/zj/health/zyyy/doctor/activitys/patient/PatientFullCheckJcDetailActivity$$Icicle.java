/*
 * Saves the activity's url and checkNo into a Bundle under keys prefixed with this class's full
 * name, and restores both. A null Bundle leaves both fields unchanged. Keeping url matters because
 * submit chooses between the PDF and image branches by whether url is null.
 */
package zj.health.zyyy.doctor.activitys.patient;

final class PatientFullCheckJcDetailActivity$$Icicle {
  private PatientFullCheckJcDetailActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcDetailActivity$$Icicle.";

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcDetailActivity target, android.os.Bundle state) {
    state.putString(BASE_KEY + "url", target.url);
    state.putString(BASE_KEY + "check_no", target.checkNo);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcDetailActivity target, android.os.Bundle state) {
    if (state == null) {
      return;
    }
    target.url = (java.lang.String) state.getString(BASE_KEY + "url");
    target.checkNo = (java.lang.String) state.getString(BASE_KEY + "check_no");
  }
}
