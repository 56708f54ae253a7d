/*
 * A doctor picker where the user submits a name search and taps result rows to check or uncheck
 * them. The checked state lives in the adapter, and after each tap the submit button shows how
 * many rows are checked and is enabled only when that count is above zero. Each submitted query
 * starts a ManageMeetingMenbersListTask. Pressing Back or the header's left button finishes with
 * result code 10000 and the positions list as an extra.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemManageMeetingMenbersAdapter;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;
import zj.health.zyyy.doctor.activitys.managemeeting.task.ManageMeetingMenbersListTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;

/**
 * 选择医生
 */
public class ManageMeetingAddMenbersActivity extends
		BaseLoadingActivity<ArrayList<ListItemManageMeetingMenbersModel>>
		implements AdapterView.OnItemClickListener,
		CustomSearchView.OnSearchListener {
	@InjectView(R.id.list)
	ListView listview;
	@InjectView(R.id.empty)
	TextView empty;
	@InjectView(R.id.submit)
	Button submit;
	ArrayList<ListItemManageMeetingMenbersModel> choiceUsers;
	ArrayList<ListItemManageMeetingMenbersModel> deleteUsers;

	int deletePosition;

	@InjectView(R.id.select)
	Button select;
	// 选择标识
	int selectFlag = 0;

	ArrayList<String> positions;

	@InjectView(R.id.left)
	ImageButton left;

	private CustomSearchView searchView;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.search_grid_templet);
		ButterKnife.inject(this);
		InstanceStateHelper.restoreInstanceState(this, icicle);
		new HeaderView(this).setTitleResource(R.string.choose_doctor);
		CustomSearchView search = new CustomSearchView(this).setIconified(false)
				.setHint(R.string.search_doctor_hint);
		search.setOnSearchListener(this);
		this.searchView = search;

		empty.setText(R.string.meeting_doctor_empty);
		listview.setEmptyView(empty);
		listview.setOnItemClickListener(this);
		// Installs an adapter over an empty list, so the adapter field is set and the empty-view
		// text shows from the start.
		showMembers(new ArrayList<ListItemManageMeetingMenbersModel>());

		submit.setText(getString(R.string.add_users_upper, 0));

		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				returnResult();
			}
		});

	}

	/**
	 * The caller reads result code 10000 and the "positions" extra; the activity finishes right
	 * after setting them.
	 */
	final void returnResult() {
		Intent intent = new Intent();
		intent.putExtra("positions", positions);
		setResult(10000, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean doBack = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doBack = true;
			returnResult();
		}
		return doBack;
	}

	@Override
	public final boolean onSearchTextChange(String text) {
		return true;
	}

	@Override
	public final void onSearch(String text) {
		new ManageMeetingMenbersListTask(this, this).searchByName(text)
				.request.request();
	}

	/**
	 * onItemClick reads and changes checkedItems and checkedNames on this adapter, so the checked
	 * state belongs to whichever adapter showMembers installed last.
	 */
	ListItemManageMeetingMenbersAdapter adapter;

	/**
	 * Shows the members a search found, none checked; the list is empty until the first search.
	 */
	public final void showMembers(ArrayList<ListItemManageMeetingMenbersModel> list) {
		adapter = new ListItemManageMeetingMenbersAdapter(this, list);
		listview.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 监听点击事件 ，取得ListView 中每个Item的信息

		ListItemManageMeetingMenbersModel menbers = adapter.getItem(position);
		// A null lookup means the model is unchecked. For example, tapping row 2 stores the model
		// with true and adds "2"; tapping it again removes both.
		if (adapter.checkedItems.get(menbers) == null) {
			adapter.checkedItems.put(menbers, true);
			adapter.checkedNames.add(String.valueOf(position));
		} else {
			adapter.checkedItems.remove(menbers);
			adapter.checkedNames.remove(String.valueOf(position));
		}
		adapter.notifyDataSetChanged();

		// Recomputed after every toggle, so choiceUsers always reflects the adapter's current
		// checks.
		choiceUsers = adapter.getCheckedItems();
		// For example, three checked models give a label formatted with 3 and an enabled button,
		// while zero gives a label with 0 and a disabled button.
		int size = this.adapter.checkedItems.size();
		if (size > 0) {
			submit.setText(getString(R.string.add_users_upper, size));
			submit.setEnabled(true);
		} else {
			submit.setEnabled(false);
			submit.setText(getString(R.string.add_users_upper, 0));
		}

	}
}
