/*
 * Binds the add-member screen's list, submit button, empty view and empty text to
 * GroupListAddUserActivity fields. inject requires each view, throws IllegalStateException naming
 * the missing id, casts the view to its field type and hooks submit's click to onSubmitClick.
 * reset nulls the four fields and leaves the listener attached.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class GroupListAddUserActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final GroupListAddUserActivity activity, Object source)
  {
    // Lookups run in this order and each is required, so a missing view stops injection and leaves
    // the fields after it unset.
    View listview = finder.findById(source, 2131427343);
    if (listview == null)
      throw new IllegalStateException("Required view with id '2131427343' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    activity.listView = ((StickyListHeadersListView)listview);
    View submit = finder.findById(source, 2131427345);
    if (submit == null)
      throw new IllegalStateException("Required view with id '2131427345' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    activity.submitButton = ((Button)submit);
    // The listener keeps the final activity parameter, so it calls onSubmitClick on that same
    // instance for as long as the button exists.
    submit.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        activity.onSubmitClick();
      }
    });
    View empty = finder.findById(source, 2131427520);
    if (empty == null)
      throw new IllegalStateException("Required view with id '2131427520' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    activity.emptyView = empty;
    View emptyview = finder.findById(source, 2131427346);
    if (emptyview == null)
      throw new IllegalStateException("Required view with id '2131427346' for field 'emptyview' was not found. If this view is optional add '@Optional' annotation.");
    activity.emptyTextView = ((TextView)emptyview);
  }

  public static void reset(GroupListAddUserActivity activity)
  {
    activity.listView = null;
    activity.submitButton = null;
    activity.emptyView = null;
    activity.emptyTextView = null;
  }
}
