/*
 * Shows the members of one group. onCreate sets the layout, binds the views, hides the right
 * button and starts a GroupUserListTask for groupId; the task later hands the parsed members to
 * showUsers. showUsers keeps one list behind the adapter and refills that list in place on every
 * call. Saved state passes through InstanceStateHelper in onCreate and onSaveInstanceState.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactUnEnableAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.task.GroupUserListTask;
import zj.health.zyyy.doctor.base.BaseLoadViewActivity;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.LetterListView;

public class GroupListUserActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener, LetterListView.OnLetterChangeListener {

    // views are bound by GroupListUserActivity$$ViewInjector
    View emptyLayout;
    TextView titleText;
    ListView listView;
    TextView emptyText;
    Button rightButton;

    /**
     * Package-visible group id that onCreate passes to GroupUserListTask.setGroupId when it builds
     * the member request.
     */
    long groupId;
    int count;
    private ArrayList userList;
    private ListItemContactUnEnableAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903114);
        // This comes before the request below, which reads groupId, so anything restored into it
        // is already in place when the id is sent.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        // This must follow setContentView, because the injector looks the views up in the
        // activity; the view fields stay null until this call returns.
        ButterKnife.inject(this);

        titleText.setText(2131296585);

        ViewUtils.setInvisible(rightButton, true);

        // Only the first page is requested. Nothing in this class calls requestNext.
        new GroupUserListTask(this, this)
                .setGroupId(groupId)
                .request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    public void close() {
        finish();
    }

    @Override
    protected int getLoadViewId() {
        return R.id.loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.listview;
    }

    @Override
    public void showLoading() {
        // The base loading step runs first, then ViewUtils.setGone is applied to emptyLayout.
        super.showLoading();
        ViewUtils.setGone(emptyLayout, true);
    }

    @Override
    public void dismissLoading(Message msg) {
        super.dismissLoading(msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onLetterChanged(CharSequence letter, int position) {

    }

    @Override
    public void onSearch(String query) {

    }

    @Override
    public boolean onSearchTextChange(String query) {
        return true;
    }

    /**
     * GroupUserListTask calls this on success. The first call creates userList and an adapter over
     * it, then attaches the adapter; later calls reuse both. Example: receiving members [A, B] and
     * then [C] leaves only [C], because the list is cleared before each refill. A null list makes
     * addAll throw NullPointerException.
     */
    public void showUsers(ArrayList list) {

        if (adapter == null) {
            userList = new ArrayList();
            adapter = new ListItemContactUnEnableAdapter(this, userList);
            listView.setAdapter(adapter);
        }
        // Clearing and refilling the same list object the adapter holds means notifyDataSetChanged
        // alone is enough to update the view.
        userList.clear();
        userList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
