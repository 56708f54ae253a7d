/*
 * Binds GroupListUserActivity's views: inject finds five views by id in source, casts each one to
 * its field's type and stores it on the target, then routes clicks on a sixth view to the target's
 * close method. reset clears those five fields again. If a lookup returns null, binding stops with
 * an IllegalStateException naming the id and the field. Fields bound before that point stay set
 * and later ones stay unset. A view of the wrong type makes its cast throw ClassCastException.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GroupListUserActivity$$ViewInjector
{
    /**
     * finder decides where views are searched inside source. target must not be null, because its
     * fields are written directly.
     */
    public static void inject(ButterKnife.Finder finder, final GroupListUserActivity target, Object source)
    {
        View view;
        view = finder.findById(source, 2131427338);
        // A null result means the required view is absent. Each of the six lookups below uses the
        // same check-then-assign step, so the first missing id ends the whole method.
        if(view == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Required view with id '").append("2131427338").append("' for field 'right' was not found. If this view is optional add '@Optional' annotation.").toString());
        }
        target.rightButton = (Button)view;
        view = finder.findById(source, 2131427520);
        if(view == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Required view with id '").append("2131427520").append("' for field 'empty' was not found. If this view is optional add '@Optional' annotation.").toString());
        }
        target.emptyLayout = view;
        view = finder.findById(source, 2131427337);
        if(view == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Required view with id '").append("2131427337").append("' for field 'title' was not found. If this view is optional add '@Optional' annotation.").toString());
        }
        target.titleText = (TextView)view;
        view = finder.findById(source, 2131427343);
        if(view == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Required view with id '").append("2131427343").append("' for field 'listview' was not found. If this view is optional add '@Optional' annotation.").toString());
        }
        target.listView = (ListView)view;
        view = finder.findById(source, 2131427346);
        if(view == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Required view with id '").append("2131427346").append("' for field 'emptyview' was not found. If this view is optional add '@Optional' annotation.").toString());
        }
        target.emptyText = (TextView)view;
        // This view is not kept in a field; after inject, only its click listener holds a
        // reference to target.
        view = finder.findById(source, 2131427335);
        if(view == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Required view with id '").append("2131427335").append("' for method 'back' was not found. If this view is optional add '@Optional' annotation.").toString());
        }
        // The anonymous listener captures the final target parameter, so each click on this view
        // reaches the activity passed to inject.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.close();
            }

        }
);
    }

    /**
     * Only the five fields set by inject are cleared; the click listener attached to the back view
     * stays in place.
     */
    public static void reset(GroupListUserActivity target)
    {
        target.rightButton = null;
        target.emptyLayout = null;
        target.titleText = null;
        target.listView = null;
        target.emptyText = null;
    }
}
