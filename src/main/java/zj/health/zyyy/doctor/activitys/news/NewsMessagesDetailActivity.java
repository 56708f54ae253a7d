/*
 * Shows one sent message. On creation it fills date, content and recipients from the local record
 * for id under the current login, and starts a detail request for targetId. showMessageDetail then
 * overwrites these views with the result, uses the name extra when the result's name is empty, and
 * disables the local record.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

import zj.health.zyyy.doctor.AppConfig;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.news.model.GroupMessagesModel;
import zj.health.zyyy.doctor.activitys.news.task.MessagesDetailTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.db.MessagesSentDB;

public class NewsMessagesDetailActivity extends BaseLoadingActivity {
	TextView nameView;

	TextView dateView;

	TextView contentView;

	TextView acceptNamesView;

	String acceptName;

	long targetId;

	long id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_messages_detail);
		// The layout must already be set when inject runs, or the view lookups find nothing and
		// throw.
		ButterKnife.inject(this);
		restoreState(savedInstanceState);
		new HeaderView(this)
				.setTitleResource(R.string.sent_messages);
		initDialog();
	}

	private void restoreState(Bundle savedInstanceState) {
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(this, outState);
	}

	private void initDialog() {
		new MessagesDetailTask(this, this).withTarget(targetId).request();
		// get(0) needs at least one stored record for this id and login; an empty list throws
		// IndexOutOfBoundsException.
		List<MessagesSentDB> datas = MessagesSentDB.queryByIdAndLoginName(this, id, AppConfig.getInstance(this)
				.getLoginName());
		dateView.setText(datas.get(0).getTimeText());
		contentView.setText(datas.get(0).content);
		acceptNamesView.setText(datas.get(0).acceptNames);
	}

	public void showMessageDetail(GroupMessagesModel result) {
		// Disabling happens only here, once a detail result is shown, and not when the screen
		// opens.
		MessagesSentDB.disableById(this, id, AppConfig.getInstance(this).getLoginName());
		nameView.setText(TextUtils.isEmpty(result.name) ? acceptName : result.name);
		dateView.setText(result.date);
		contentView.setText(result.content);
		acceptNamesView.setText(result.acceptNames);
	}
}
