/*
 * Copies the required "id" and "position" intent extras into GroupListAddUserActivity. A missing
 * key throws IllegalStateException. "id" must hold a Long and "position" an Integer, or the cast
 * throws ClassCastException.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import com.f2prateek.dart.Dart;

public class GroupListAddUserActivity$$ExtraInjector
{
  public static void inject(Dart.Finder finder, GroupListAddUserActivity activity, Object source)
  {
    Object extra = finder.getExtra(source, "id");
    if (extra == null)
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Optional' annotation.");
    activity.groupId = ((Long)extra).longValue();
    extra = finder.getExtra(source, "position");
    if (extra == null)
      throw new IllegalStateException("Required extra with key 'position' for field 'position' was not found. If this extra is optional add '@Optional' annotation.");
    activity.position = ((Integer)extra).intValue();
  }
}
