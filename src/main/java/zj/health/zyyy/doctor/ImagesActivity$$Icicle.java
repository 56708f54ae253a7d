/*
 * InstanceStateHelper finds this class by appending $$Icicle to ImagesActivity's name and calls
 * these two statics through reflection, so their names and (ImagesActivity, Bundle) signatures
 * must stay as they are.
 */
package zj.health.zyyy.doctor;

import android.os.Bundle;

/**
 * Saves and restores ImagesActivity's urls and position; the keys carry this class's full name.
 */
final class ImagesActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.zyyy.doctor.ImagesActivity$$Icicle.";

  private ImagesActivity$$Icicle() {
  }

  public static void saveInstanceState(ImagesActivity target, Bundle outState) {
    outState.putStringArray(BASE_KEY + "urls", target.urls);
    outState.putInt(BASE_KEY + "position", target.position);
  }

  public static void restoreInstanceState(ImagesActivity target, Bundle state) {
    // A null bundle means a fresh start, so the fields keep their current values.
    if (state == null) {
      return;
    }
    target.urls = state.getStringArray(BASE_KEY + "urls");
    // A missing key gives a null array and position 0.
    target.position = state.getInt(BASE_KEY + "position");
  }
}
