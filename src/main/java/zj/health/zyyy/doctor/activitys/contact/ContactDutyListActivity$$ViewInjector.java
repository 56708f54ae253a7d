/*
 * Binds ContactDutyListActivity's list view through the ButterKnife Finder, throwing
 * IllegalStateException when the id is missing from source. reset clears it again.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ContactDutyListActivity$$ViewInjector {
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.contact.ContactDutyListActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131427343);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427343' for field 'list' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view of another type here fails the cast with ClassCastException.
    target.listView = (android.widget.ListView) view;
  }

  public static void reset(zj.health.zyyy.doctor.activitys.contact.ContactDutyListActivity target) {
    target.listView = null;
  }
}
