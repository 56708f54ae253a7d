/*
 * Saves and restores ContactsMainActivity's loaded and shown flags in a Bundle, under keys
 * prefixed with this class name so they stay apart from other entries. Restoring from a null
 * bundle does nothing, and an absent key reads as false.
 */
package zj.health.zyyy.doctor.activitys;

import android.os.Bundle;

final class ContactsMainActivity$$Icicle {
  private ContactsMainActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "zj.health.zyyy.doctor.activitys.ContactsMainActivity$$Icicle.";

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.ContactsMainActivity target, Bundle outState) {
    outState.putBoolean(BASE_KEY + "isLoad", target.loaded);
    outState.putBoolean(BASE_KEY + "isShow", target.shown);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.ContactsMainActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.loaded = savedInstanceState.getBoolean(BASE_KEY + "isLoad");
    target.shown = savedInstanceState.getBoolean(BASE_KEY + "isShow");
  }
}
