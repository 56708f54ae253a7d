/*
 * Binds ContactHospitalInListActivity's listView field to the view with the given id, throwing
 * IllegalStateException if the source lacks it; reset sets the field back to null.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class ContactHospitalInListActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ContactHospitalInListActivity target, Object source) {
        View view;
        view = finder.findById(source, 2131427343);
        if( view == null )
            throw new IllegalStateException("Required view with id '2131427343' for field 'list' was not found. If this view is optional add '@Optional' annotation.");
        target.listView = (ListView)(view);

    }

    public static void reset(ContactHospitalInListActivity target) {
        target.listView = null;
    }
}
