/*
 * Copies the required 'id' and 'position' extras from source into the groupId and position fields
 * of NoticeListAddUserActivity through the Dart Finder.
 */
package zj.health.zyyy.doctor.activitys.contact.notice;

import com.f2prateek.dart.Dart.Finder;

public class NoticeListAddUserActivity$$ExtraInjector {
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.contact.notice.NoticeListAddUserActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "id");
    // The casts need 'id' stored as a Long and 'position' as an Integer, and a missing key throws
    // IllegalStateException.
    if (temp != null) { target.groupId = (Long) temp; } else { throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Optional' annotation."); }
    temp = finder.getExtra(source, "position");
    if (temp != null) { target.position = (Integer) temp; } else { throw new IllegalStateException("Required extra with key 'position' for field 'position' was not found. If this extra is optional add '@Optional' annotation."); }
  }
}
