/*
 * Shows the doctor's contact groups and leads to creating a group or opening one. onCreate binds
 * views, then loadGroups starts GroupListTask with this activity. showGroups takes a loaded list
 * and builds the adapter once, around the activity's own groups list; afterwards it only refills
 * that list. onNewIntent trims or reloads the same list when the screen is brought back with
 * extras, and the adapter is refreshed on resume and released on destroy.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactGroupAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.task.GroupListTask;
import zj.health.zyyy.doctor.base.BaseLoadViewActivity;
import zj.health.zyyy.doctor.model.ListItemGroupModel;
import zj.health.zyyy.doctor.util.ViewUtils;

public class GroupListActivity extends BaseLoadViewActivity implements
		AdapterView.OnItemClickListener {

	ListView listView;

	TextView emptyTextView;

	View emptyView;

	TextView titleView;

	Button createButton;

	private ArrayList groups;
	private ListItemContactGroupAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_list_create);
		// ButterKnife.inject must come after setContentView because every view it binds is
		// required and looked up in that layout; titleView, listView and createButton are used
		// right after.
		ButterKnife.inject(this);
		
		titleView.setText(R.string.contact_group);
		listView.setOnItemClickListener(this);
		createButton.setBackgroundResource(R.drawable.create_btn_style);
		createButton.setText(R.string.group_create);
		loadGroups();
	}

	public void onBackClick() {
		finish();
	}
	
	public void onCreateClick(){
		startActivity(new Intent(this, GroupListAddActivity.class));
	}
	@Override
	protected int getLoadViewId() {
		return R.id.load;
	}

	@Override
	protected int getContentViewId() {
		return R.id.listview;
	}

		@Override
		public void showLoading() {
			super.showLoading();
			// The empty view is hidden while a request is pending and shown again in
			// dismissLoading. Once showGroups has called setEmptyView, the list also switches it
			// with its row count.
			ViewUtils.setGone(emptyView, true);
		}

		@Override
		public void dismissLoading(Message msg) {
			super.dismissLoading(msg);

			ViewUtils.setGone(emptyView, false);
		}

	@Override
	protected void onResume() {
		super.onResume();
		// adapter is null until the first showGroups call, so a resume before any data arrives
		// skips the refresh.
		if (adapter != null) {
			adapter.refresh();
		}
	}

	public void showGroups(ArrayList list) {
		if (adapter == null) {
			// groups is created together with the adapter and passed to it; later calls clear and
			// refill this same object instead of assigning a new one.
			groups = new ArrayList();
			adapter = new ListItemContactGroupAdapter(this, groups);
			listView.setAdapter(adapter);
			emptyTextView.setText(R.string.group_empty);
			listView.setEmptyView(emptyView);
		}
		// Replaces the contents wholesale: a list of 3 arriving after a list of 5 leaves exactly 3
		// rows.
		groups.clear();
		groups.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.release();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// a group at "position" was removed elsewhere; drop it from the list
		int position = intent.getIntExtra("position", -1);
		// Worked: with 5 groups, position 2 removes the third and leaves 4. Position 5, a missing
		// extra (-1) or a null groups list changes nothing.
		if (position != -1 && groups != null && position < groups.size()) {
			groups.remove(position);
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
		// The reload check runs after any removal, so an intent carrying both extras trims the
		// list first and then requests a fresh one.
		boolean isUpdate = intent.getBooleanExtra("isUpdate", false);
		if (isUpdate) {
			loadGroups();
		}
	}

	private void loadGroups() {
		new GroupListTask(this, this).request();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, GroupMessageActivity.class);
		ListItemGroupModel model = (ListItemGroupModel) listView
				.getItemAtPosition(position);
		// The row index travels under the same "position" key that onNewIntent reads; type is
		// always 1 from this screen.
		intent.putExtra("position", position);
		intent.putExtra("id", model.id);
		intent.putExtra("name", model.name);
		intent.putExtra("type", 1);
		startActivity(intent);
	}
}
