/*
 * Sends one SMS text to several receivers through the api.msg.send.msg.more.user request, and
 * shows a progress dialog while the request runs. withReceivers adds the receiver objects and the
 * text, plus the sender's user id from UserUtils and the sender's phone from AppConfig's "phone"
 * entry. It has to be called before request. The response reaches onSent, which is empty, as the
 * "" returned by parseContent.
 */
package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.UserUtils;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.DialogHelper;

public class NoticeListMemberSmsTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {

	private AppHttpRequest request;

	protected Dialog progressDialog;

	public NoticeListMemberSmsTask(Activity activity, Object target) {
		super(activity, target);
		request = new AppHttpRequest(activity, this);
		request.setApiName("api.msg.send.msg.more.user");
		progressDialog = DialogHelper.createProgressDialog(activity);
	}

	public NoticeListMemberSmsTask withReceivers(JSONArray users,
			String content) {
		// Each element of users is expected to be an object holding user_id and user_phone, as
		// built by the calling activity.
		request.add("receiver_model", users);
		request.add("content", content);
		// The sender is sent alongside the receivers, under the same key names that each receiver
		// object uses.
		request.add("user_id", UserUtils.getUserId());
		request.add("user_phone", AppConfig.getInstance(activity).get("phone"));
		return this;
	}

	@Override
	public void onStartRequest() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog.show();
		}
	}

	@Override
	public Object parseResponse(JSONObject json) {
		return parseResult(json);
	}

	@Override
	public void onSuccess(Object result) {
		// The cast holds because parseResult only ever returns a String.
		onSent((String) result);
	}

	@Override
	public int getTipId() {
		return 2131296628;
	}

	@Override
	public void onRequestCallBack(Message msg) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void request() {
		request.request();
	}

	@Override
	public void requestNext() {
		request.request();
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	public void onSent(String result) {

	}

	public String parseResult(JSONObject json) {
		return parseContent(json);
	}

	public String parseContent(JSONObject json) {
		return "";
	}

}
