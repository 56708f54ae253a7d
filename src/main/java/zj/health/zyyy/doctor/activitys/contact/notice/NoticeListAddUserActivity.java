/*
 * Lets the user pick contacts to add to a notice group. onCreate binds the views and requests the
 * candidate users for groupId. The result arrives through showUserList, which builds a checkable
 * adapter and links it to the search filter. Each tap toggles a check and keeps the submit
 * button's count and enabled state in step. submit sends the checked ids with
 * NoticeListMemberAddTask, and finishWithResult adds the checked count to shared counters on
 * ListItemContactNoticeAdapter.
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
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeListMemberAddTask;
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeUserAddListTask;
import zj.health.zyyy.doctor.base.BaseLoadViewActivity;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.LetterListView;

public class NoticeListAddUserActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener, LetterListView.OnLetterChangeListener {

    private CustomSearchView searchView;
    /**
     * finishWithResult copies this into ListItemContactNoticeAdapter.changedPosition.
     */
    int position;
    long groupId;
    View emptyView;
    TextView emptyTextView;
    Button submitButton;
    StickyListHeadersListView listView;

    private ListItemContactCheckAdapter adapter;
    private ArrayList users;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        // Runs before the member request below, which reads groupId.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        new HeaderView(this).setTitleResource(2131296635);

        ButterKnife.inject(this);


        searchView = new CustomSearchView(this).setSearchable(true);

        // The button starts disabled with a count of 0, so submit cannot run before a row is
        // checked and the adapter exists.
        submitButton.setText(getString(R.string.doctor_sign_submit, 0));
        submitButton.setEnabled(false);

        listView.setOnItemClickListener(this);
        new NoticeUserAddListTask(this, this).setGroupId(groupId).request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    public void submit(){
        // Relies on the adapter, which exists only after showUserList; the button is enabled only
        // once at least one member is checked.
        new NoticeListMemberAddTask(this, this).setMembers(adapter.getCheckedIds(), groupId).request();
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
        // The adapter and the search filter are set up on the first result only. The hint uses
        // that first result's size: 12 users give a hint built from 12, and later reloads leave
        // the hint unchanged.
        if (adapter == null) {
            this.users = new ArrayList();
            adapter = new ListItemContactCheckAdapter(this, this.users);
            listView.setAdapter(adapter);
            searchView.setFilter(adapter.getFilter());
            searchView.setHint(getString(R.string.search_member_hint, items.size()));
        }
        // this.users is the list given to the adapter, so clear and addAll followed by
        // notifyDataSetChanged replace the rows instead of appending.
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
        // Both null checks cover letter events that come before the first user list.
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
        // The checked count drives the button: two checked users show 2 and enable it, and
        // unchecking back to none shows 0 and disables it.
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
        // += adds to whatever value the shared counter already holds; three checked users raise it
        // by 3.
        ListItemContactNoticeAdapter.memberCountChange += adapter.getCheckedCount();
        setResult(1002);
        finish();
    }
}
