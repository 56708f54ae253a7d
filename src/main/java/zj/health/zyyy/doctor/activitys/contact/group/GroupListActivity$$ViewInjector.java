/*
 * Binds the group list screen's views to GroupListActivity fields and click handlers. inject looks
 * up each view in source by id and throws IllegalStateException, naming the id and field, when one
 * is absent. Otherwise it casts the view to the field's type and stores it, and it gives the
 * create and back views listeners that call onCreateClick and onBackClick. reset clears the five
 * fields inject assigns and leaves the listeners attached. inject needs the layout already set,
 * since every lookup is required.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GroupListActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final GroupListActivity activity, Object source)
  {
    // Each lookup below is mandatory: a null result stops injection here with an exception, so the
    // fields after a missing view stay unassigned.
    View empty = finder.findById(source, 2131427520);
    if (empty == null) {
      throw new IllegalStateException("Required view with id '2131427520' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.emptyView = empty;
    View listview = finder.findById(source, 2131427343);
    if (listview == null) {
      throw new IllegalStateException("Required view with id '2131427343' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view of another class under this id makes the cast throw ClassCastException rather than
    // IllegalStateException.
    activity.listView = ((ListView)listview);
    View emptyview = finder.findById(source, 2131427346);
    if (emptyview == null) {
      throw new IllegalStateException("Required view with id '2131427346' for field 'emptyview' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.emptyTextView = ((TextView)emptyview);
    View title = finder.findById(source, 2131427337);
    if (title == null) {
      throw new IllegalStateException("Required view with id '2131427337' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.titleView = ((TextView)title);
    View create = finder.findById(source, 2131427338);
    if (create == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'create' and method 'create' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.createButton = ((Button)create);
    // The listener captures the final activity parameter, so clicks keep reaching that same
    // activity object after reset.
    create.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        activity.onCreateClick();
      }
    });
    // back has no field; it is looked up only to attach its click listener, which is why reset
    // does not touch it.
    View back = finder.findById(source, 2131427335);
    if (back == null) {
      throw new IllegalStateException("Required view with id '2131427335' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    back.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        activity.onBackClick();
      }
    });
  }
  
  public static void reset(GroupListActivity activity)
  {
    activity.emptyView = null;
    activity.listView = null;
    activity.emptyTextView = null;
    activity.titleView = null;
    activity.createButton = null;
  }
}
