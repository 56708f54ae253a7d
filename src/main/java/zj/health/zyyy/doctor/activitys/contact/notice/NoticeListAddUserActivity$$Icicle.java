/*
 * Saves groupId and position of NoticeListAddUserActivity into a Bundle and reads them back. The
 * keys are BASE_KEY plus the field name, so save and restore always use matching keys.
 */
package zj.health.zyyy.doctor.activitys.contact.notice;

import android.os.Bundle;

final class NoticeListAddUserActivity$$Icicle {
  private NoticeListAddUserActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "zj.health.zyyy.doctor.activitys.contact.notice.NoticeListAddUserActivity$$Icicle.";

  public static void saveInstanceState(zj.health.zyyy.doctor.activitys.contact.notice.NoticeListAddUserActivity target, Bundle state) {
    state.putLong(BASE_KEY + "id", target.groupId);
    state.putInt(BASE_KEY + "position", target.position);
  }

  public static void restoreInstanceState(zj.health.zyyy.doctor.activitys.contact.notice.NoticeListAddUserActivity target, Bundle state) {
    // A null bundle, as on a first launch, leaves both fields as they are.
    if (state == null) {
      return;
    }
    target.groupId = state.getLong(BASE_KEY + "id");
    target.position = state.getInt(BASE_KEY + "position");
  }
}
