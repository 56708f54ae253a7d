/*
 * Fills NoticeListUserActivity's group id, list position and title from the launching intent, and
 * all three are required. They are checked in the order id, position, name, so the first missing
 * key is the one named in the exception.
 */
package zj.health.zyyy.doctor.activitys.contact.notice;

import com.f2prateek.dart.Dart.Finder;

/**
 * The three extras NoticeListActivity sends with a tapped group are required, and a missing one
 * throws.
 */
public class NoticeListUserActivity$$ExtraInjector {
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.contact.notice.NoticeListUserActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "id");
    // The cast requires the "id" extra to hold a boxed Long; an Integer extra fails here.
    if (temp != null) { target.groupId = (Long) temp; } else { throw new IllegalStateException("Required extra with key 'id' for field 'groupId' was not found. If this extra is optional add '@Optional' annotation."); }
    temp = finder.getExtra(source, "position");
    // position must arrive as a boxed Integer and name as a String. An extra of any other type
    // throws ClassCastException rather than the IllegalStateException.
    if (temp != null) { target.position = (Integer) temp; } else { throw new IllegalStateException("Required extra with key 'position' for field 'position' was not found. If this extra is optional add '@Optional' annotation."); }
    temp = finder.getExtra(source, "name");
    if (temp != null) { target.title = (String) temp; } else { throw new IllegalStateException("Required extra with key 'name' for field 'title' was not found. If this extra is optional add '@Optional' annotation."); }
  }
}
