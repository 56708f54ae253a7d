/*
 * Shows a search screen on the meeting list layout, with a header and a search box built with
 * setSearchable(false). It starts no task, and its item, search and text callbacks do nothing.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import zj.health.zyyy.doctor.R;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingModel;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;

public class ManageMeetingSearchActivity extends BaseLoadingActivity<ArrayList<ListItemManageMeetingModel>> implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener {
    @InjectView(R.id.listview) PullToRefreshListView listview;
    @InjectView(R.id.empty) TextView empty;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the list screen's layout, which is why the injector finds the same listview and
        // empty ids.
        setContentView(R.layout.activity_manage_meeting_list);
        ButterKnife.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.search);
        new CustomSearchView(this)
                .setSearchable(false).setHint(R.string.search).setOnSearchListener(this);
        // empty becomes the list's empty view, and this class never sets an adapter.
        listview.setEmptyView(this.empty);
        listview.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onSearch(String s) {

    }

    @Override
    public boolean onSearchTextChange(String text) {
        // Returns false, where the list screen's handler returns true.
        return false;
    }
}
