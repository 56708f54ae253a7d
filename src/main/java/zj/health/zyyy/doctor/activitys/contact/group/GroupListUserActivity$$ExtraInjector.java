/*
 * Copies the required group id from the launching intent into GroupListUserActivity.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import com.f2prateek.dart.Dart;

public class GroupListUserActivity$$ExtraInjector
{
  /**
   * The "id" extra (the group, sent by GroupMessageActivity) is required. A missing one throws
   * IllegalStateException.
   */
  public static void inject(Dart.Finder finder, GroupListUserActivity activity, Object source)
  {
    // Checked before unboxing, so a missing extra raises the descriptive exception rather than a
    // NullPointerException.
    Object extra = finder.getExtra(source, "id");
    if (extra == null)
      throw new IllegalStateException("Required extra with key 'id' for field 'groupId' was not found. If this extra is optional add '@Optional' annotation.");
    // The "id" extra must be stored as a Long; any other boxed type throws ClassCastException.
    activity.groupId = ((Long)extra).longValue();
  }
}
