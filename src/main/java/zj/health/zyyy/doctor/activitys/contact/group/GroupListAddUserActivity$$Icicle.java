/*
 * Saves and restores GroupListAddUserActivity's groupId and position in a Bundle, under keys made
 * of BASE_KEY followed by the field name, so restore reads exactly what save wrote.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import android.os.Bundle;

final class GroupListAddUserActivity$$Icicle
{
  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.contact.group.GroupListAddUserActivity$$Icicle.";

  private GroupListAddUserActivity$$Icicle()
  {
  }

  public static void saveInstanceState(GroupListAddUserActivity activity, Bundle bundle)
  {
    bundle.putLong("zj.health.zyyy.doctor.activitys.contact.group.GroupListAddUserActivity$$Icicle.id", activity.groupId);
    bundle.putInt("zj.health.zyyy.doctor.activitys.contact.group.GroupListAddUserActivity$$Icicle.position", activity.position);
  }

  public static void restoreInstanceState(GroupListAddUserActivity activity, Bundle bundle)
  {
    // A null bundle means a fresh start, and the fields keep their current values. A bundle that
    // lacks a key yields 0 from getLong or getInt.
    if (bundle == null)
      return;
    activity.groupId = bundle.getLong("zj.health.zyyy.doctor.activitys.contact.group.GroupListAddUserActivity$$Icicle.id");
    activity.position = bundle.getInt("zj.health.zyyy.doctor.activitys.contact.group.GroupListAddUserActivity$$Icicle.position");
  }
}
