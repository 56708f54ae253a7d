/*
 * Saves NewsFragment's isShow flag into a Bundle under a key prefixed with this class's name, and
 * reads it back; restore leaves the field unchanged when there is no saved Bundle.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.os.Bundle;

final class NewsFragment$$Icicle {
  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.news.NewsFragment$$Icicle.";

  private NewsFragment$$Icicle() {
  }

  public static void saveInstanceState(NewsFragment target, Bundle state) {
    state.putBoolean(BASE_KEY + "isShow", target.isShow);
  }

  public static void restoreInstanceState(NewsFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.isShow = state.getBoolean(BASE_KEY + "isShow");
  }
}
