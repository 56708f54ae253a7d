/*
 * Shows the members of one notice group and offers actions on the group: rename it, delete it, add
 * or remove members, and send an in-app message or an SMS to everyone listed. onCreate restores
 * position, groupId and title, builds the header, binds the views and starts a NoticeUserListTask.
 * That task returns its result through showUserList, which fills userList, the list both send
 * paths read. The options button shows or hides the operation panel, and every panel action hides
 * it first. Adding or removing members happens in another activity started with request code 1001,
 * and a result of 1002 reloads the list.
 */
package zj.health.zyyy.doctor.activitys.contact.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.AppContext;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactNoticeAdapter;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactUnEnableAdapter;
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeListDeleteTask;
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeListMemberMessageTask;
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeListMemberSmsTask;
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeListUpdateNameTask;
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeUserListTask;
import zj.health.zyyy.doctor.base.BaseLoadViewActivity;
import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.util.ActivityUtils;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.dialog.EditDialog;
import zj.health.zyyy.doctor.widget.dialog.EditDialog.OnDialogEditListener;

public class NoticeListUserActivity extends BaseLoadViewActivity implements
		OnDialogEditListener {
	/**
	 * This is the group's row index in the previous list. It is passed to the add and delete-user
	 * screens and published by refreshHeader.
	 */
	int position;

	/**
	 * Sent as group_id by the load, delete and rename requests started here, and passed as the
	 * "id" extra to the member screens.
	 */
	long groupId;

	String title;

	View operationPanel;

	ListView listView;

	View emptyView;

	TextView emptyText;

	/**
	 * Stays null until the first showUserList call. After that it is the same list the adapter
	 * draws, so filling it in place keeps the screen and both send paths in step.
	 */
	private ArrayList userList;
	private ListItemContactUnEnableAdapter adapter;
	private EditDialog titleDialog;
	private EditDialog messageDialog;
	private EditDialog smsDialog;
	private String editedName;
	private HeaderView headerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903052);
		// Must run before the header reads title and before loadUserList reads groupId.
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
		headerView = new HeaderView(this)//
				.setRightVisible(false)//
				.setTitle(title)//
				.setRightImage(2130837692);
		// Runs after setContentView so the finder can locate the views, and before loadUserList so
		// listView is set by the time results come back.
		ButterKnife.inject(this);
		loadUserList();
	}

	private void loadUserList() {
		new NoticeUserListTask(this, this)//
				.setGroupId(groupId)//
				.request();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(this, outState);
	}

	public void toggleOperationPanel() {
		// A panel that is INVISIBLE or GONE counts as hidden, so any state other than VISIBLE
		// makes the panel visible.
		if (operationPanel.getVisibility() == View.VISIBLE) {
			hideOperationPanel();
		} else {
			ViewUtils.setGone(operationPanel, false);
		}
	}

	public void hideOperationPanel() {
		ViewUtils.setGone(operationPanel, true);
	}

	public void showTitleEditDialog() {
		hideOperationPanel();
		// The dialog is built once and reused. The input is reset to the current title on every
		// show, so a rename that is cancelled leaves no stale text behind.
		if (titleDialog == null) {
			titleDialog = new EditDialog(this);
			titleDialog.setTitle(2131296618);
			titleDialog.setOnDialogEditListener(this);
			titleDialog.setEmptyTipResId(2131296622);
			titleDialog.setFailTipResId(2131296623);
		}
		titleDialog.setInputText(title);
		titleDialog.show();
	}

	public void deleteGroup() {
		hideOperationPanel();
		new NoticeListDeleteTask(this, this)//
				.setGroupId(groupId)//
				.request();
	}

	public void openAddUser() {
		hideOperationPanel();
		Intent intent = new Intent(this, NoticeListAddUserActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("id", groupId);
		startActivityForResult(intent, 1001);
	}

	public void openDeleteUser() {
		hideOperationPanel();
		Intent intent = new Intent(this, NoticeListDeleteUserActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("id", groupId);
		startActivityForResult(intent, 1001);
	}

	public void showMessageDialog() {
		// userList is null before the first load finishes, and empty when the group has no
		// members. Either case shows a toast and stops, so buildUserIds never runs on a null list.
		if (userList == null || userList.isEmpty()) {
			Toaster.show(this, 2131296642);
			return;
		}
		if (messageDialog == null) {
			messageDialog = new EditDialog(this);
			messageDialog.setTitle(2131296639);
			messageDialog
					.setOnDialogEditListener(new EditDialog.OnDialogEditListener() {
						@Override
						public boolean validateInput(String input) {
							return true;
						}

						@Override
						public void onDialogEdit(EditDialog dialog, String input) {
							sendMessage(input);
						}
					});
			messageDialog.configureInputView();
			messageDialog.setInputHintResId(2131296640);
			messageDialog
					.setEmptyTipResId(2131296640);
			messageDialog.setFailTipResId(2131296640);
		}
		// Clears the text left from the previous send, because the dialog instance is reused.
		messageDialog.setInputText(null);
		messageDialog.show();
	}

	/**
	 * 发短信
	 */
	public void sendSms(String text) {
		AppContext.canceledMesssage = true;
		new NoticeListMemberSmsTask(this, this)//
				.withReceivers(buildSmsReceivers(), text)//
				.request();
	}

	/**
	 * Collects each member's contactId in list order. For example, two members with ids 7 and 9
	 * give [7,9].
	 */
	private JSONArray buildUserIds() {
		JSONArray receivers = new JSONArray();
		int size = userList.size();
		for (int i = 0; i < size; i++) {
			ContactDB contact = (ContactDB) userList.get(i);
			receivers.put(contact.contactId);
		}
		return receivers;
	}

	/**
	 * 发消息
	 */
	public void sendMessage(String text) {
		new NoticeListMemberMessageTask(this, this)//
				.withReceivers(buildUserIds(), text)//
				.request();
	}

	/**
	 * Builds one object per member with user_id and user_phone. If a put throws JSONException, the
	 * stack trace is printed and the object is still added, so the array length always equals
	 * userList.size().
	 */
	private JSONArray buildSmsReceivers() {
		JSONArray receivers = new JSONArray();
		int size = userList.size();
		for (int i = 0; i < size; i++) {
			JSONObject receiver = new JSONObject();
			ContactDB contact = (ContactDB) userList.get(i);
			try {
				receiver.put("user_id", contact.userId);
				receiver.put("user_phone", contact.userPhone);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			receivers.put(receiver);
		}
		return receivers;
	}

	/**
	 * 发短信
	 */
	public void showSmsDialog() {
		if (userList == null || userList.isEmpty()) {
			Toaster.show(this, 2131296642);
			return;
		}
		if (smsDialog == null) {
			smsDialog = new EditDialog(this);
			smsDialog.setTitle(2131296639);
			// validateInput always accepts, so any text, including an empty one, is passed on to
			// sendSms.
			smsDialog.setOnDialogEditListener(new OnDialogEditListener() {
				@Override
				public boolean validateInput(String input) {
					return true;
				}

				@Override
				public void onDialogEdit(EditDialog dialog, String input) {
					sendSms(input);
				}
			});
			smsDialog.configureInputView();
			smsDialog.setInputHintResId(2131296641);
			smsDialog.setEmptyTipResId(2131296641);
			smsDialog.setFailTipResId(2131296641);
		}
		smsDialog.setInputText(null);
		smsDialog.show();
	}

	@Override
	protected int getLoadViewId() {
		// These ids tell BaseLoadViewActivity which views to switch between while loading.
		return R.id.loadingview;
	}

	@Override
	protected int getContentViewId() {
		return R.id.listview;
	}

	@Override
	public void showLoading() {
		super.showLoading();
		// The empty view is hidden while a load runs. Nothing shown here brings it back.
		ViewUtils.setGone(emptyView, true);
	}

	@Override
	public void dismissLoading(Message msg) {
		super.dismissLoading(msg);
	}

	/**
	 * The first call creates userList and the adapter over it. Later calls reuse both. clear
	 * followed by addAll replaces the contents, so repeated loads do not duplicate rows.
	 */
	public void showUserList(ArrayList list) {
		if (adapter == null) {
			userList = new ArrayList();
			adapter = new ListItemContactUnEnableAdapter(this, userList);
			listView.setAdapter(adapter);
		}
		userList.clear();
		userList.addAll(list);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Publishes this group's position and the edited name through static fields of
	 * ListItemContactNoticeAdapter, then updates title and the header to the new name.
	 */
	public void refreshHeader() {
		ListItemContactNoticeAdapter.changedPosition = position;
		ListItemContactNoticeAdapter.changedName = editedName;
		title = editedName;
		headerView.setTitle(title);
	}

	/**
	 * With SINGLE_TOP and CLEAR_TOP, Android closes the activities above an existing
	 * NoticeListActivity and gives it this intent, instead of stacking a new copy.
	 */
	public void openNoticeList() {
		ActivityUtils.startActivity(this, NoticeListActivity.class,
				new ActivityUtils.OnIntentPutListener() {
					@Override
					public void onIntentPut(Intent intent) {
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// The list removes the deleted group's row at this position.
						intent.putExtra("position", position);
					}
				});
	}

	@Override
	public void onDialogEdit(EditDialog dialog, String input) {
		// The name is stored before the request is sent, so refreshHeader can read it once the
		// rename completes.
		editedName = input;
		new NoticeListUpdateNameTask(this, this)//
				.setGroupName(groupId, input)//
				.request();
	}

	@Override
	public boolean validateInput(String input) {
		// Accepts at most 14 characters. For example, "Ward A" (6 characters) passes, and a
		// 15-character name fails and the dialog shows its fail tip.
		return input.length() < 15;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the pair of request code 1001 and result 1002 reloads the members. Every other
		// result goes to the superclass.
		if (requestCode == 1001 && resultCode == 1002) {
			loadUserList();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
