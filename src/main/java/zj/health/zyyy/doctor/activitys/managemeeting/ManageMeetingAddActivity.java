/*
 * Form for creating a meeting. The user types a title and content, picks a date and start and end
 * times through dialogs, and chooses members in ManageMeetingAddMenbersActivity, whose result
 * fills the member list. One TextWatcher enables the submit view only when all five text fields
 * are non-empty. add sends the fields and a comma-joined member id list through
 * ManageMeetingAddTask. Tapping a listed member moves it from selectedUsers to deletedUsers;
 * deletedUsers goes to the next member-picker launch and is emptied in onResume.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.InjectView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import zj.health.zyyy.doctor.AppConfig;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemMenbersAdapter;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingModel;
import zj.health.zyyy.doctor.activitys.managemeeting.task.ManageMeetingAddTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.util.DialogHelper;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.LinearListView;

/**
 * 创建会议
 */
@SuppressLint("NewApi")
public class ManageMeetingAddActivity extends
		BaseLoadingActivity<ListItemManageMeetingModel> implements
		DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
		LinearListView.OnItemClickListener {

	@InjectView(R.id.meeting_title) EditText title;
	@InjectView(R.id.date) TextView date;
	@InjectView(R.id.startime) TextView startime;
	@InjectView(R.id.endtime) TextView endtime;
	@InjectView(R.id.content) TextView content;
	@InjectView(R.id.begin) TextView begin;
	@InjectView(R.id.end) TextView end;

	@InjectView(R.id.listView) LinearListView listView;
	@InjectView(R.id.submit) TextView submit;

	/**
	 * Members chosen in the picker. It stays null until a RESULT_OK result carries the
	 * "choice_users" extra, and onItemClick removes entries from it.
	 */
	ArrayList<ListItemManageMeetingMenbersModel> selectedUsers;
	/**
	 * Position filters returned by the picker, passed back to it on the next launch.
	 */
	ArrayList<String> selectedPositions;
	/**
	 * Members removed from the list since the last onResume, sent to the picker as "delete_users".
	 */
	ArrayList<ListItemManageMeetingMenbersModel> deletedUsers;
	/**
	 * Last picked time, built in onTimeSet as hour:minute without zero padding, e.g. 9 and 5 give
	 * "9:5".
	 */
	String time;
	/**
	 * 为 1 时代表开始时间的选择
	 * 为 2 时代表结束时间的选择
	 */
	int pickerType;

	/**
	 * Parses time text with "HH:mm" so that the start and end times can be compared as millisecond
	 * values.
	 */
	private SimpleDateFormat timeFormat;
	/**
	 * Request date, built in onDateSet as year-month-day with a 1-based month and no padding.
	 */
	String selectedDate;
	private ListItemMenbersAdapter membersAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 设置添加会议界面
		setContentView(R.layout.managemeetingaddactivity);

		ButterKnife.inject(this);
		// Runs after the layout is set and injected. On first start savedInstanceState is null, so
		// time, pickerType and selectedDate keep their defaults.
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);

		timeFormat = new SimpleDateFormat("HH:mm");

		// Created once here and never replaced, so onResume, addMenber and onItemClick always find
		// a list.
		deletedUsers = new ArrayList<ListItemManageMeetingMenbersModel>();

		// 设置标题
		HeaderView headerView = new HeaderView(this);
		headerView.setTitleResource(R.string.title_activity_manage_meeting_add);

		// All five inputs share one watcher, so editing any of them re-checks the whole form.
		title.addTextChangedListener(textWatcher);

		date.addTextChangedListener(textWatcher);

		startime.addTextChangedListener(textWatcher);

		endtime.addTextChangedListener(textWatcher);

		content.addTextChangedListener(textWatcher);
		
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 清空上一次使用的裁减列表
		deletedUsers.clear();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The position filters are cleared for every result, including a cancel, before any new
		// extras are read.
		if (selectedPositions != null) {
			// 清空上一次的职位信息
			selectedPositions.clear();
		}
		switch (resultCode) {
		case RESULT_OK:
			// 接收选择的用户
			selectedUsers = data.getParcelableArrayListExtra("choice_users");
			// 接收选择职位的范围
			selectedPositions = data.getStringArrayListExtra("positions");
			if (selectedUsers != null) {
				// 将选择结果显示（选择为空时也替换旧的列表）
				membersAdapter = new ListItemMenbersAdapter(this, selectedUsers);
				listView.setAdapter(membersAdapter);
				membersAdapter.notifyDataSetChanged();
			}

			break;
		// Result code 10000 updates only the position filters and leaves selectedUsers and the
		// list as they are.
		case 10000:
			// 接收选择职位的范围
			selectedPositions = data.getStringArrayListExtra("positions");
			break;
		}
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months start at 0, so month + 1 gives the calendar month used in both the
		// shown text and the request date.
		date.setText(year + "年" + (month + 1) + "月" + day + "日");
		// 请求参数时间
		selectedDate = year + "-" + (month + 1) + "-" + day;

	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		time = hourOfDay + ":" + minute;

		try {
			// getStartTime sets pickerType to 1 and getEndTime sets it to 2 just before opening
			// the dialog, which tells this method which field gets the time.
			if (pickerType == 1) {
				// 如果已经设置了结束时间
				if(!TextUtils.isEmpty(endtime.getText().toString())){
					// 如果开始时间在结束时间之后
					if (timeFormat.parse(time).getTime() >= timeFormat.parse(
							endtime.getText().toString()).getTime()) {
						startime.setText(endtime.getText().toString());
						Toaster.show(this, R.string.managemeeting_add_timeerror1);
					} else {
						startime.setText(time);
					}
				}
				else {
					startime.setText(time);
				}
				ViewUtils.setGone(begin, false);
			} else if (pickerType == 2) {
				if (!TextUtils.isEmpty(startime.getText().toString())){
					// Mirrors the start check: an end at or before the start is replaced by the
					// start text, and a toast is shown.
					if (timeFormat.parse(time).getTime() <= timeFormat.parse(
							startime.getText().toString()).getTime()) {
						endtime.setText(startime.getText().toString());
						Toaster.show(this, R.string.managemeeting_add_timeerror2);
					} else {
						endtime.setText(time);
					}
				}
				else {
					endtime.setText(time);
				}
				ViewUtils.setGone(end, false);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public void getDate(View view) {
		// 选择日期
		DialogHelper.createDateDialog(this, this).show();
	}

	public void getStartTime(View view) {
		// 选择开始时间
		pickerType = 1;
		// pickerType must be set before the dialog opens, because onTimeSet reads it when the user
		// confirms.
		DialogHelper.createTimeDialog(this, R.string.managemeeting_add_pickhint1, this).show();
	}

	public void getEndTime(View view) {
		pickerType = 2;
		// 选择结束时间
		DialogHelper.createTimeDialog(this, R.string.managemeeting_add_pickhint2, this).show();
	}

	/**
	 * 添加参会人员
	 */
	public void addMenber(View view) {
		// Passes the current selection, filters and removals so the picker can start from them.
		// onActivityResult switches on resultCode only and never checks request code 0.
		Intent intent = new Intent(this, ManageMeetingAddMenbersActivity.class);
		intent.putExtra("choice_users", selectedUsers);
		intent.putExtra("positions", selectedPositions);
		intent.putExtra("delete_users", deletedUsers);
		startActivityForResult(intent, 0);
	}

	/**
	 * 创建会议
	 * 
	 * @param view
	 *            创建按钮
	 */
	public void add(View view) {
		// Submitting needs at least one member. The text fields are checked by the watcher that
		// enables submit, not here.
		if (selectedUsers != null && selectedUsers.size() != 0) {
			// 如果选择了与会人员
			String userids = "";
			// Builds the id list with a trailing comma, e.g. ids 3 and 8 give "3,8,".
			for (int i = 0; i < selectedUsers.size(); i++) {
				userids += selectedUsers.get(i).id + ",";
			}

			// The start and end values join selectedDate, a space, the shown time and ":00" for
			// seconds. The creator id is read from AppConfig under "user_id".
			new ManageMeetingAddTask(this, this).setParams(
					AppConfig.getInstance(this).get("user_id"),
					title.getText().toString(), content.getText().toString(),
					selectedDate + " " + startime.getText().toString() + ":00",
					selectedDate + " " + endtime.getText().toString() + ":00",
					userids).request.request();
		} else {
			// 如果没有选择与会人员
			Toaster.show(this, R.string.managemeeting_add_nouser);
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// submit is enabled only when all five texts are non-empty; member selection is
			// checked separately in add.
			if (!TextUtils.isEmpty(title.getText().toString())
					&& !TextUtils.isEmpty(date.getText().toString())
					&& !TextUtils.isEmpty(startime.getText().toString())
					&& !TextUtils.isEmpty(endtime.getText().toString())
					&& !TextUtils.isEmpty(content.getText().toString())) {
				submit.setEnabled(true);
			} else {
				submit.setEnabled(false);
			}
		}
	};

	@Override
	public final void onItemClick(int position) {
		// 删除选择人员的位置
		ListItemManageMeetingMenbersModel item = (ListItemManageMeetingMenbersModel) listView
				.getAdapter().getItem(position);
		selectedUsers.remove(item);
		// 将删除的人放入删除列表
		deletedUsers.add(item);
		membersAdapter.notifyDataSetChanged();
	}
}
