/*
 * Saves the url and title fields of PDFWebActivity into a Bundle and reads them back. Both methods
 * build their keys from the same BASE_KEY prefix, so a key changed in one method must change in
 * the other.
 */
package zj.health.zyyy.doctor.activitys;

import android.os.Bundle;

final class PDFWebActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.PDFWebActivity$$Icicle.";

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.PDFWebActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "url", target.url);
    outState.putString(BASE_KEY + "title", target.title);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.PDFWebActivity target, Bundle state) {
    // A null bundle gives nothing to restore, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.url = state.getString(BASE_KEY + "url");
    target.title = state.getString(BASE_KEY + "title");
  }

  private PDFWebActivity$$Icicle() {
    // Utility class
  }
}
