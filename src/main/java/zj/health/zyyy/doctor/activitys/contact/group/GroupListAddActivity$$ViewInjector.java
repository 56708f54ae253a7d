/*
 * Binds the new-group screen's views to GroupListAddActivity fields. inject looks up six views in
 * source by id and throws IllegalStateException, naming the id, when one is missing. It casts each
 * view to its field type, including the sticky-header list and LetterListView, and attaches a
 * listener to submit that calls onSubmitClick. reset nulls all six fields; the submit listener
 * stays attached.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.doctor.widget.LetterListView;

public class GroupListAddActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final GroupListAddActivity activity, Object source)
  {
    // Lookups are all required and run in this order, so a missing view aborts injection and
    // leaves the later fields unset.
    View letter = finder.findById(source, 2131427344);
    if (letter == null)
      throw new IllegalStateException("Required view with id '2131427344' for field 'letter' was not found. If this view is optional add '@Optional' annotation.");
    activity.letterListView = ((LetterListView)letter);
    View emptyview = finder.findById(source, 2131427346);
    if (emptyview == null)
      throw new IllegalStateException("Required view with id '2131427346' for field 'emptyview' was not found. If this view is optional add '@Optional' annotation.");
    activity.emptyTextView = ((TextView)emptyview);
    View name = finder.findById(source, 2131427398);
    if (name == null)
      throw new IllegalStateException("Required view with id '2131427398' for field 'nane' was not found. If this view is optional add '@Optional' annotation.");
    // The cast requires an EditText under this id; any other view type makes it throw
    // ClassCastException.
    activity.nameEditText = ((EditText)name);
    View submit = finder.findById(source, 2131427345);
    if (submit == null)
      throw new IllegalStateException("Required view with id '2131427345' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    activity.submitButton = ((Button)submit);
    // The listener captures the final activity parameter, so each click calls onSubmitClick on
    // that same instance.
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
    View listview = finder.findById(source, 2131427343);
    if (listview == null)
      throw new IllegalStateException("Required view with id '2131427343' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    // Stored as the sticky-header list type the activity declares, not a plain ListView.
    activity.listView = ((StickyListHeadersListView)listview);
  }

  public static void reset(GroupListAddActivity activity)
  {
    activity.letterListView = null;
    activity.emptyTextView = null;
    activity.nameEditText = null;
    activity.submitButton = null;
    activity.emptyView = null;
    activity.listView = null;
  }
}
