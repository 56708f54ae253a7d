/*
 * Lets the user pick members to remove from a notice group. onCreate binds the views and asks
 * NoticeUserListTask for the members of groupId. The result reaches showUserList, which builds a
 * checkable adapter and links it to the search filter. Each row tap toggles a check and updates
 * the submit button's count and enabled state. submit sends the checked ids with
 * NoticeListMemberDeleteTask, and finishWithResult subtracts the checked count from the shared
 * counters on ListItemContactNoticeAdapter.
 */
package zj.health.zyyy.doctor.activitys.contact.notice;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.doctor.InstanceStateHelper;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactCheckAdapter;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactNoticeAdapter;
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeListMemberDeleteTask;
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeUserListTask;
import zj.health.zyyy.doctor.base.BaseLoadViewActivity;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.LetterListView;

/**
 * 删除公告圈成员
 */
public class NoticeListDeleteUserActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener, LetterListView.OnLetterChangeListener {
    private CustomSearchView searchView;
    TextView emptyTextView;
    View emptyView;
    StickyListHeadersListView listView;
    Button submitButton;

    private ListItemContactCheckAdapter adapter;
    private ArrayList users;

    /**
     * Copied into ListItemContactNoticeAdapter.changedPosition by finishWithResult.
     */
    int position;

    long groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        // Placed before the member request below, which reads groupId.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        new HeaderView(this).setTitleResource(2131296635);

        ButterKnife.inject(this);


        searchView = new CustomSearchView(this).setSearchable(true);

        // Starting at 0 and disabled keeps submit from running before the list has loaded and a
        // member is checked.
        submitButton.setText(getString(R.string.doctor_sign_submit, 0));
        submitButton.setEnabled(false);

        listView.setOnItemClickListener(this);
        new NoticeUserListTask(this, this).setGroupId(groupId).request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    public void submit(){
        // adapter is set only by showUserList, and the button is enabled only while at least one
        // member is checked, so both are present here.
        new NoticeListMemberDeleteTask(this, this).setMembers(adapter.getCheckedIds(), groupId).request();
    }

    @Override
    protected int getLoadViewId() {
        return 2131427348;
    }

    @Override
    protected int getContentViewId() {
        return R.id.listview;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        ViewUtils.setGone(emptyView, true);
    }

    @Override
    public void dismissLoading(Message msg) {
        super.dismissLoading(msg);
    }

    public void showUserList(ArrayList items){
        // The first result creates the adapter and hands its filter to the search view. The hint
        // counts only that first result: 8 members give a hint built from 8, and it stays that way
        // on later reloads.
        if (adapter == null) {
            this.users = new ArrayList();
            adapter = new ListItemContactCheckAdapter(this, this.users);
            listView.setAdapter(adapter);
            searchView.setFilter(adapter.getFilter());
            searchView.setHint(getString(R.string.search_member_hint, items.size()));
        }
        // The rows are swapped for the new ones in the list the adapter was built with, and then
        // notifyDataSetChanged redraws them.
        this.users.clear();
        this.users.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSearch(String newText) {

    }

    @Override
    public boolean onSearchTextChange(String query) {
        return true;
    }

    @Override
    public void onLetterChanged(CharSequence s, int start) {
        // Letter events that come before the member list arrives fall through these checks.
        if (adapter != null && listView != null) {
            int position = adapter.getPositionForLetter(s);
            // A letter with no members (-1) leaves the list where it is.
            if (position >= 0) {
                listView.setSelection(position);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.toggleChecked(position, view);
        // Three checked members show 3 and enable the button; with none checked it shows 0 and is
        // disabled.
        int userCount = adapter.getCheckedCount();
        if (userCount > 0) {
            submitButton.setText(getString(R.string.doctor_sign_submit, userCount));
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
            submitButton.setText(getString(R.string.doctor_sign_submit, 0));
        }
    }

    public void finishWithResult(){
        // hand the changed group and its member count change back to the notice list
        ListItemContactNoticeAdapter.changedPosition = position;
        // -= lowers the shared counter from its current value; removing three members takes 3 off
        // any earlier change.
        ListItemContactNoticeAdapter.memberCountChange -= adapter.getCheckedCount();
        setResult(1002);
        finish();
    }
}
