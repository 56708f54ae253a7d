/*
 * Reads the launching intent's extras into ContactDetailActivity's fields. type is read first, so
 * a missing type throws before the other two keys are looked at.
 */
package zj.health.zyyy.doctor.activitys.contact;

import com.f2prateek.dart.Dart.Finder;

/**
 * "type" is required. "contact" (a stored contact, type 0) and "id" (a contact id, type 1) are
 * optional; each caller sends the one its type needs.
 */
public class ContactDetailActivity$$ExtraInjector {
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.contact.ContactDetailActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "type");
    if (temp != null) { target.source = (Integer) temp; } else { throw new IllegalStateException("Required extra with key 'type' for field 'source' was not found. If this extra is optional add '@Optional' annotation."); }
    temp = finder.getExtra(source, "contact");
    // An absent optional extra leaves the field unchanged. A present contact extra must be a
    // ContactDB and a present id extra a boxed Long.
    if (temp != null) { target.contactDB = (zj.health.zyyy.doctor.db.ContactDB) temp; }
    temp = finder.getExtra(source, "id");
    if (temp != null) { target.contactId = (Long) temp; }
  }
}
