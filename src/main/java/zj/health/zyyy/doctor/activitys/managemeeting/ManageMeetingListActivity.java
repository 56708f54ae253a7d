/*
 * Loads the meeting list with ManageMeetingListTask, keyed by the stored user id, and wires the
 * header, the search box and the list callbacks. onCreate sets the layout before
 * ButterKnife.inject so the required views exist. It then restores state, starts the task and
 * registers the listeners last. The task instance is kept in a field so that later refreshes reuse
 * it.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.R;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemManageMeetingAdapter;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingModel;
import zj.health.zyyy.doctor.activitys.managemeeting.task.ManageMeetingListTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;

/**
 * Lists the user's meetings. Pull-to-refresh reruns the same task, and tapping an item opens its
 * details. Typing in the search box filters the loaded meetings by title; onSearch does
 * nothing.
 */
public class ManageMeetingListActivity extends BaseLoadingActivity<ArrayList<ListItemManageMeetingModel>> implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener{

    @InjectView(R.id.listview) public PullToRefreshListView listview;
    @InjectView(R.id.empty) TextView empty;
    public ListItemManageMeetingAdapter adapter;
    public CustomSearchView searchView;
    /**
     * Holds the task configured in onCreate. Each pull-to-refresh calls request on it again with
     * the same user id.
     */
    ManageMeetingListTask task;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_meeting_list);
        ButterKnife.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);

        //会议数据
        ManageMeetingListTask manageMeetingListTask = new ManageMeetingListTask(this, this);
        // Passed as the raw string, so a missing or non-numeric user id is not rejected here, as
        // it is by the details screen's parseInt.
        String userId = AppConfig.getInstance(this).get("user_id");
        manageMeetingListTask.setData(userId);
        task = manageMeetingListTask;
        task.request();

        new HeaderView(this).setTitleResource(R.string.title_activity_manage_meeting_list).setRightImage(R.drawable.add1);
        searchView = new CustomSearchView(this)
                .setSearchable(true).setHint(R.string.search);
        // The activity itself receives both search callbacks.
        searchView.setOnSearchListener(this);
        listview.setOnItemClickListener(this);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {

                // There is no setData here, so a refresh repeats the original request unchanged.
                task.request();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.add)
    public void add(View view) {
        // Opens the add screen without extras.
        startActivity(new Intent(this, ManageMeetingAddActivity2.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItemManageMeetingModel model = (ListItemManageMeetingModel) parent.getItemAtPosition(position);
        Intent intent = new Intent(ManageMeetingListActivity.this, ManageMeetingDetailsActivity.class);
        // The key must match "meet_id", which the details screen's extra injector reads, casts to
        // Integer and stores in meetingId.
        intent.putExtra("meet_id", model.meetId);
        startActivity(intent);
    }

    @Override
    public void onSearch(String s) {

    }

    @Override
    public boolean onSearchTextChange(String text) {
        // Returns true and leaves the list and its adapter as they are.
        return true;
    }
}
