/*
 * Screen for creating a meeting: the user fills a title, date, start and end time and content,
 * picks members in a second activity, and submits them through ManageMeetingAddTask. onDateSet
 * fills both the shown date and requestDate, the form actually sent, while onTimeSet reads
 * pickerType, set just before a time dialog opens, to know which time field to fill. members is
 * one list shared by the picker result, the adapter and the submit call. A shared TextWatcher
 * enables submit only when all five text fields hold text.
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
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemMenbersAdapter;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingModel;
import zj.health.zyyy.doctor.activitys.managemeeting.task.ManageMeetingAddTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.ui.TextWatcherAdapter;
import zj.health.zyyy.doctor.util.DateUtils;
import zj.health.zyyy.doctor.util.DialogHelper;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.LinearListView;

@SuppressLint("NewApi")
public class ManageMeetingAddActivity2 extends
        BaseLoadingActivity<ListItemManageMeetingModel> implements
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
        LinearListView.OnItemClickListener {

    @InjectView(R.id.activity_meeting_add_submit)
    TextView submit;
    @InjectView(R.id.activity_meeting_add_title)
    EditText title;
    @InjectView(R.id.activity_meeting_add_date)
    TextView date;
    @InjectView(R.id.activity_meeting_add_startime)
    TextView startime;
    @InjectView(R.id.activity_meeting_add_endtime)
    TextView endtime;
    @InjectView(R.id.activity_meeting_add_content)
    TextView content;
    @InjectView(R.id.begin)
    TextView begin;
    @InjectView(R.id.end)
    TextView end;
    /**
     * Last time picked, built as hour:minute without zero padding, e.g. 9 and 5 give "9:5"; the
     * unpadded text can end up on screen and in the request.
     */
    String time;
    @InjectView(R.id.activity_meeting_add_listview)
    LinearListView listView;
    ArrayList<ListItemManageMeetingMenbersModel> members;

    private ListItemMenbersAdapter membersAdapter;

    /**
     * 1 means the start-time dialog is open, 2 the end-time one; any other value, such as the
     * initial 0, makes onTimeSet change nothing.
     */
    int pickerType;

    /**
     * Date part of the start and end values sent by add, joined with a space and the time.
     */
    String requestDate = "";

    private SimpleDateFormat timeFormat = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_add2);
        // Views must be bound before state is restored and before the listeners and texts below
        // are set on them.
        ButterKnife.inject(this);
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        members = new ArrayList<ListItemManageMeetingMenbersModel>();
        timeFormat = new SimpleDateFormat("HH:mm");
        new HeaderView(this).setTitleResource(R.string.create_meeting_table);
        // The watcher is a field initialised at construction, so it already exists here; the
        // setText calls below run it, yet submit stays disabled until title and content are typed.
        title.addTextChangedListener(textWatcher);
        date.addTextChangedListener(textWatcher);
        startime.addTextChangedListener(textWatcher);
        endtime.addTextChangedListener(textWatcher);
        content.addTextChangedListener(textWatcher);
        listView.setOnItemClickListener(this);
        // requestDate is taken from the shown date right after it is set, so a value restored from
        // the bundle above is replaced on every create.
        date.setText(DateUtils.getToday());
        startime.setText(DateUtils.getTimeAfter(0x1 * 7200000L));
        endtime.setText(DateUtils.getTimeAfter(0x2 * 7200000L));
        requestDate = date.getText().toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void add() {
        // With no members chosen nothing is sent and only a toast is shown.
        if (members != null && members.size() != 0) {
            // Member ids sent as a comma-terminated list
            String ids = "";
            for (int i = 0; i < members.size(); i++) {
                ids = ids + members.get(i).id + ",";
            }
            AppConfig config = AppConfig.getInstance(this);
            // Start and end are sent as requestDate, a space, the shown time and ":00"; with
            // startime showing 14:00 the start becomes requestDate + " 14:00:00".
            new ManageMeetingAddTask(this, this)
                    .setParams(config.get("user_id"), title.getText().toString(),
                            content.getText().toString(),
                            requestDate + " " + startime.getText().toString() + ":00",
                            requestDate + " " + endtime.getText().toString() + ":00", ids)
                    .request.request();
        } else {
            Toaster.show(this, R.string.managemeeting_add_nouser);
        }
    }

    void getStartTime() {
        pickerType = 1;
        DialogHelper.createTimeDialog(this, R.string.managemeeting_add_pickhint1, this).show();
    }

    void getEndTime() {
        pickerType = 2;
        DialogHelper.createTimeDialog(this, R.string.managemeeting_add_pickhint2, this).show();
    }

    void getDate() {
        DialogHelper.createDateDialog(this, this).show();
    }

    /**
     * Passes the current selection so the picker can show it; the new selection comes back in
     * onActivityResult under the same "choice_users" key.
     */
    void addMenber() {
        Intent intent = new Intent(this, ManageMeetingAddMenbersActivity2.class);
        intent.putExtra("choice_users", members);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; on any result other than RESULT_OK the list stays as it
        // was.
        switch (resultCode) {
            case RESULT_OK:
                members.clear();
                ArrayList<ListItemManageMeetingMenbersModel> model = data
                        .getParcelableArrayListExtra("choice_users");
                members.addAll(model);
                // The adapter is only created and set when the new list is non-empty. With an empty
                // list the adapter already set (it holds this same list) is told to drop its rows.
                if (members.size() > 0) {
                    membersAdapter = new ListItemMenbersAdapter(this, members);
                    listView.setAdapter(membersAdapter);
                    membersAdapter.notifyDataSetChanged();
                } else if (membersAdapter != null) {
                    membersAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // DatePicker months are zero-based, so +1 gives the calendar month; the shown text uses
        // year, month and day characters while requestDate uses hyphens.
        date.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
        requestDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        time = hourOfDay + ":" + minute;
        try {
            if (pickerType == 1) {
                if (!TextUtils.isEmpty(endtime.getText().toString())) {
                    // A start at or after the current end is rejected: choosing 15:30 while end
                    // shows 14:00 sets start to 14:00 and shows a toast.
                    if (timeFormat.parse(time).getTime() >= timeFormat.parse(
                            endtime.getText().toString()).getTime()) {
                        startime.setText(endtime.getText().toString());
                        Toaster.show(this,
                                R.string.manage_meeting_add_start_time_toast);
                    } else {
                        startime.setText(time);
                    }
                } else {
                    startime.setText(time);
                }
                ViewUtils.setGone(begin, false);
            } else if (pickerType == 2) {
                if (!TextUtils.isEmpty(startime.getText().toString())) {
                    // Mirror of the start case: an end at or before the start is replaced by the
                    // start time, so both can end up equal.
                    if (timeFormat.parse(time).getTime() <= timeFormat.parse(
                            startime.getText().toString()).getTime()) {
                        endtime.setText(startime.getText().toString());
                        Toaster.show(this,
                                R.string.manage_meeting_add_end_time_toast);
                    } else {
                        endtime.setText(time);
                    }
                } else {
                    endtime.setText(time);
                }
                ViewUtils.setGone(end, false);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The clicked row's model is looked up through the adapter and removed from members, the
        // same list the adapter holds, so notifying it drops the row; removal relies on the
        // model's equals.
        ListItemManageMeetingMenbersModel model = (ListItemManageMeetingMenbersModel) listView
                .getAdapter().getItem(position);
        members.remove(model);
        membersAdapter.notifyDataSetChanged();
    }

    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Submit is enabled only when title, date, startime, endtime and content are all non-blank
            // after trimming.
            submit.setEnabled(!TextUtils.isEmpty(title.getText().toString()
                    .trim())
                    && !TextUtils.isEmpty(date.getText().toString().trim())
                    && !TextUtils.isEmpty(startime.getText().toString().trim())
                    && !TextUtils.isEmpty(endtime.getText().toString().trim())
                    && !TextUtils.isEmpty(content.getText().toString().trim()));
        }
    };
}
