/*
 * Saves and restores UserFragment's isShow flag in a Bundle, under a key prefixed with this
 * class's name.
 */
package zj.health.zyyy.doctor.activitys.user;

import android.os.Bundle;

/** Helper for {@link UserFragment}'s Icicle. */
final class UserFragment$$Icicle {
  private UserFragment$$Icicle() {
  }

  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.user.UserFragment$$Icicle.";

  public static void saveInstanceState(UserFragment target, Bundle outState) {
    outState.putBoolean(BASE_KEY + "isShow", target.isShow);
  }

  public static void restoreInstanceState(UserFragment target, Bundle savedInstanceState) {
    // With no bundle, as on first creation, isShow keeps its current value; a bundle that lacks
    // the key yields false.
    if (savedInstanceState == null) {
      return;
    }

    target.isShow = savedInstanceState.getBoolean(BASE_KEY + "isShow");
  }
}
