/*
 * Adds checked contacts to an existing group. groupId and position are the fields written by the
 * extras injector and the icicle helper. onCreate binds views, disables submit and starts
 * UnGroupUserListTask for groupId, and showUsers fills a check-box adapter built once around the
 * users list. Row clicks keep the submit label and enabled state in step with the checked count,
 * and onSubmitClick starts GroupListMemberAddTask with the checked ids. submitAndFinish publishes
 * the result to static fields of ListItemContactGroupAdapter, then finishes with result code 1002.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactCheckAdapter;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactGroupAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.task.GroupListMemberAddTask;
import zj.health.zyyy.doctor.activitys.contact.group.task.UnGroupUserListTask;
import zj.health.zyyy.doctor.base.BaseLoadViewActivity;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.LetterListView;

public class GroupListAddUserActivity extends BaseLoadViewActivity
  implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener, LetterListView.OnLetterChangeListener
{

  /**
   * The group members are added to; it is sent with both the list request and the add request.
   */
  long groupId;

  /**
   * Row index of the group, copied to ListItemContactGroupAdapter.updatePosition in
   * submitAndFinish.
   */
  int position;

  TextView emptyTextView;

  View emptyView;

  StickyListHeadersListView listView;
  private ListItemContactCheckAdapter adapter;
  private CustomSearchView searchView;

  Button submitButton;
  private ArrayList users;

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(2130903048);
    // Restoring before binding means a recreated screen has groupId back before the list request
    // below uses it.
    InstanceStateHelper.restoreInstanceState(this, bundle);
    new HeaderView(this).setTitleResource(2131296635);
    ButterKnife.inject(this);
    this.searchView = new CustomSearchView(this).setSearchable(true);
    this.submitButton.setText(getString(2131296326, new Object[] { Integer.valueOf(0) }));
    this.submitButton.setEnabled(false);
    this.listView.setOnItemClickListener(this);
    // The contact list request is scoped to this group's id.
    new UnGroupUserListTask(this, this).setGroupId(this.groupId).request();
  }

  @Override
  protected void onSaveInstanceState(Bundle bundle)
  {
    super.onSaveInstanceState(bundle);
    InstanceStateHelper.saveInstanceState(this, bundle);
  }

  public void onSubmitClick()
  {
    // Sends every checked id together with groupId in one request.
    new GroupListMemberAddTask(this, this).setParams(this.adapter.getCheckedIds(), this.groupId).request();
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
      this.users = new ArrayList();
      this.adapter = new ListItemContactCheckAdapter(this, this.users);
      this.listView.setAdapter(this.adapter);
      this.searchView.setFilter(this.adapter.getFilter());
      // The hint count is fixed at the size of the first list received; later lists refresh the
      // rows but not the hint.
      this.searchView.setHint(getString(2131296581, new Object[] { Integer.valueOf(list.size()) }));
    }
    this.users.clear();
    this.users.addAll(list);
    this.adapter.notifyDataSetChanged();
  }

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
      // A letter with no contacts (-1) leaves the list where it is.
      if (selection >= 0)
        this.listView.setSelection(selection);
    }
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    this.adapter.toggleChecked(position, view);
    // Worked: two checked rows give a label with 2 and an enabled submit. Unchecking both returns
    // the label to 0 and disables the button.
    int count = this.adapter.getCheckedCount();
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

  public void submitAndFinish()
  {
    // hand the group position and added member count back to the group list adapter
    ListItemContactGroupAdapter.updatePosition = this.position;
    // addedCount is static and accumulates: adding 2 members and then 3 in a later run leaves it
    // at 5 unless other code resets it. updatePosition, by contrast, is overwritten each time.
    ListItemContactGroupAdapter.addedCount += this.adapter.getCheckedCount();
    // Result code 1002 is set only on this path, so leaving by back keeps the default canceled
    // result.
    setResult(1002);
    finish();
  }
}
