/*
 * A doctor picker that records selection on each model's selectState and in the choiceUsers list,
 * rather than in the adapter. Users passed in beforehand count toward the submit label from the
 * start. Each tap toggles the tapped model and then recomputes the label and whether submit is
 * enabled. Each submitted search query starts a ManageMeetingMenbersListTask.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import java.util.ArrayList;

import zj.health.zyyy.doctor.R;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemManageMeetingMenbersAdapter2;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;
import zj.health.zyyy.doctor.activitys.managemeeting.task.ManageMeetingMenbersListTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;

/**
 * 会议选择医生
 */
public class ManageMeetingAddMenbersActivity2 extends
		BaseLoadingActivity<ArrayList<ListItemManageMeetingMenbersModel>>
		implements AdapterView.OnItemClickListener,
		CustomSearchView.OnSearchListener {
	@InjectView(R.id.list)
	public ListView listview;
	@InjectView(R.id.empty)
	TextView empty;
	@InjectView(R.id.submit)
	Button submit;
	public ArrayList<ListItemManageMeetingMenbersModel> choiceUsers;

	@InjectView(R.id.select)
	public Button select;
	// 选择标识
	int selectFlag = 0;
	public ArrayList<ListItemManageMeetingMenbersModel> datas;

	@InjectView(R.id.left)
	ImageButton left;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.search_grid_templet);
		ButterKnife.inject(this);
		InstanceStateHelper.restoreInstanceState(this, icicle);
		// choiceUsers stays null when neither the extra nor saved state supplied it; an empty list
		// lets the later size and add calls run.
		if (choiceUsers == null) {
			choiceUsers = new ArrayList<ListItemManageMeetingMenbersModel>();
		}
		new HeaderView(this).setTitleResource(R.string.choose_doctor);
		CustomSearchView search = new CustomSearchView(this).setIconified(false)
				.setHint(R.string.search_doctor_hint);
		search.setOnSearchListener(this);
		empty.setText(R.string.meeting_doctor_empty);
		listview.setEmptyView(empty);
		listview.setOnItemClickListener(this);
		submit.setText(getString(R.string.add_users_upper, 0));
		select.setEnabled(false);
		// For example, two preselected users make the label show 2 and enable submit before any
		// tap.
		if (choiceUsers.size() > 0) {
			submit.setText(getString(R.string.add_users_upper, choiceUsers.size()));
			submit.setEnabled(true);
		}

	}

	@Override
	public final boolean onSearchTextChange(String text) {
		return true;
	}

	@Override
	public final void onSearch(String text) {
		new ManageMeetingMenbersListTask(this, this).searchByName(text).request
				.request();
	}

	/**
	 * onItemClick calls notifyDataSetChanged on this field, so it must be set before the first row
	 * is tapped.
	 */
	public ListItemManageMeetingMenbersAdapter2 adapter;
	String searchText;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is taken from the ListView rather than the adapter, and its position is
		// resolved by the list itself.
		ListItemManageMeetingMenbersModel users = (ListItemManageMeetingMenbersModel) listview
				.getItemAtPosition(position);
		// selectState 0 means unchecked and 1 means checked. A model with any other value is left
		// alone, but the list and label still refresh.
		if (users.selectState == 0) {
			users.selectState = 1;
			choiceUsers.add(users);
		} else if (users.selectState == 1) {
			// Removal matches by equals, so only the first equal entry in choiceUsers is dropped.
			choiceUsers.remove(users);
			users.selectState = 0;
		}
		adapter.notifyDataSetChanged();

		// The count includes preselected users, so unchecking every row from the current search
		// can still leave submit enabled.
		int size = choiceUsers.size();
		if (size > 0) {
			submit.setText(getString(R.string.add_users_upper, size));
			submit.setEnabled(true);
		} else {
			submit.setText(getString(R.string.add_users_upper, 0));
			submit.setEnabled(false);
		}

	}
}
