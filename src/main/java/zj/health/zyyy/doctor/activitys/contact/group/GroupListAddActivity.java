/*
 * Creates a new contact group from checked contacts and a typed name. onCreate restores saved
 * state, binds views, disables submit and starts ContactUserListTask. showUsers takes a loaded
 * contact list and builds a check-box adapter once, around the activity's users list, wiring the
 * adapter's filter to the search view. Row clicks keep the submit label and enabled state in step
 * with the checked count, and the letter bar jumps the list to that letter's first row.
 * onSubmitClick checks the name and starts GroupAddLisTask; openGroupList returns to the group
 * list and asks it to reload.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactCheckAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.task.ContactUserListTask;
import zj.health.zyyy.doctor.activitys.contact.group.task.GroupAddLisTask;
import zj.health.zyyy.doctor.base.BaseLoadViewActivity;
import zj.health.zyyy.doctor.util.ActivityUtils;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.LetterListView;

public class GroupListAddActivity extends BaseLoadViewActivity
  implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener, LetterListView.OnLetterChangeListener
{

  LetterListView letterListView;

  TextView emptyTextView;

  EditText nameEditText;

  Button submitButton;

  View emptyView;

  StickyListHeadersListView listView;
  private ListItemContactCheckAdapter adapter;
  private CustomSearchView searchView;
  private ArrayList users;

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(2130903048);
    // Saved state is restored before the views are bound; onSaveInstanceState writes it through
    // the same helper.
    InstanceStateHelper.restoreInstanceState(this, bundle);
    new HeaderView(this).setTitleResource(2131296635);
    ButterKnife.inject(this);
    this.searchView = new CustomSearchView(this).setSearchable(true);
    // Submit starts disabled with a count of 0, since nothing can be checked until the list loads
    // and a row is clicked.
    this.submitButton.setText(getString(2131296326, new Object[] { Integer.valueOf(0) }));
    this.submitButton.setEnabled(false);
    // Both add screens set the same layout resource; only this one calls setGone on the name
    // field, passing false.
    ViewUtils.setGone(this.nameEditText, false);
    this.nameEditText.requestFocus();
    this.listView.setOnItemClickListener(this);
    // The request starts before the letter listener is set. onLetterChanged checks adapter for
    // null because a letter can be touched before showUsers has run.
    new ContactUserListTask(this, this).request();
    this.letterListView.setLetterChangeListener(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle bundle)
  {
    super.onSaveInstanceState(bundle);
    InstanceStateHelper.saveInstanceState(this, bundle);
  }

  /**
   * An empty name or one of 15 characters or more shows a toast. Any other name sends the
   * checked ids and the name to GroupAddLisTask. Submit is reachable only while at least one
   * contact is checked, so adapter is non-null here.
   */
  public void onSubmitClick()
  {
    String name = this.nameEditText.getText().toString();
    // Worked: a 14-character name passes and a 15-character one shows the toast. The text is read
    // again when building the request, so the name sent is whatever the field holds at that
    // moment.
    if ((TextUtils.isEmpty(name)) || (name.length() >= 15))
      Toaster.show(this, 2131296623);
    else
      new GroupAddLisTask(this, this).setParams(this.adapter.getCheckedIds(), this.nameEditText.getText().toString()).request();
  }

  @Override
  protected int getLoadViewId()
  {
    return 2131427348;
  }

  @Override
  protected int getContentViewId()
  {
    return 2131427343;
  }

  @Override
  public void showLoading()
  {
    super.showLoading();
    ViewUtils.setGone(this.emptyView, true);
  }

  @Override
  public void dismissLoading(Message message)
  {
    super.dismissLoading(message);
  }

  public void showUsers(ArrayList list)
  {
    if (this.adapter == null)
    {
      // The adapter, the search filter and the hint are set up only on the first call. The hint's
      // count comes from that first list: 40 contacts give a hint formatted with 40, even if a
      // later list has 38.
      this.users = new ArrayList();
      this.adapter = new ListItemContactCheckAdapter(this, this.users);
      this.listView.setAdapter(this.adapter);
      this.searchView.setFilter(this.adapter.getFilter());
      this.searchView.setHint(getString(2131296581, new Object[] { Integer.valueOf(list.size()) }));
    }
    // users is cleared and refilled in place rather than replaced.
    this.users.clear();
    this.users.addAll(list);
    this.adapter.notifyDataSetChanged();
  }

  /**
   * Both search callbacks do no work, and onSearchTextChange returns true for every query. The
   * only search wiring in this class is the adapter filter handed to searchView in showUsers.
   */
  @Override
  public void onSearch(String query)
  {
  }

  @Override
  public boolean onSearchTextChange(String query)
  {
    return true;
  }

  @Override
  public void onLetterChanged(CharSequence letter, int index)
  {
    if ((this.adapter != null) && (this.listView != null))
    {
      int selection = this.adapter.getPositionForLetter(letter);
      // A letter with no contacts (-1) does not move the list.
      if (selection >= 0)
        this.listView.setSelection(selection);
    }
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // toggleChecked is given the row view as well, and the count is read afterwards, so it already
    // includes this click.
    this.adapter.toggleChecked(position, view);
    int count = this.adapter.getCheckedCount();
    // Worked: checking a third contact makes count 3, so the label shows 3 and submit is enabled.
    // Unchecking the last one brings count to 0, which disables submit and resets the label to 0.
    if (count > 0)
    {
      this.submitButton.setText(getString(2131296326, new Object[] { Integer.valueOf(count) }));
      this.submitButton.setEnabled(true);
    }
    else
    {
      this.submitButton.setEnabled(false);
      this.submitButton.setText(getString(2131296326, new Object[] { Integer.valueOf(0) }));
    }
  }

  public void openGroupList()
  {
    // Brings the open group list back (closing this screen), which reloads on isUpdate.
    ActivityUtils.startActivity(this, GroupListActivity.class, new ActivityUtils.OnIntentPutListener()
    {
      public void onIntentPut(Intent intent)
      {
        // CLEAR_TOP removes the activities above an existing GroupListActivity. SINGLE_TOP lets
        // that instance receive the intent in onNewIntent instead of being recreated, and
        // onNewIntent is where isUpdate is read.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isUpdate", true);
      }
    });
    finish();
  }
}
