/*
 * Sends one text as an in-app message to a list of contact ids through the api.contact.group.send
 * request, and shows a progress dialog while the request runs. withReceivers has to be called
 * before request so that "list" and "content" are part of the request. onSuccess passes
 * parseResult's value to onSent, which is empty here. parseContent always returns "", so the
 * response yields no data.
 */
package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.DialogHelper;

public class NoticeListMemberMessageTask extends RequestCallBackAdapter
		implements
		ListPagerRequestListener {

	private AppHttpRequest request;

	protected Dialog progressDialog;

	public NoticeListMemberMessageTask(Activity activity, Object target) {
		super(activity, target);
		request = new AppHttpRequest(activity, this);
		request.setApiName("api.contact.group.send");
		progressDialog = DialogHelper.createProgressDialog(activity);
	}

	public NoticeListMemberMessageTask withReceivers(JSONArray users,
			String content) {
		request.add("list", users);
		request.add("content", content);
		return this;
	}

	@Override
	public void onStartRequest() {
		// Dismissing before show means a dialog left open by an earlier start is shown again
		// rather than stacked.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog.show();
		}
	}

	@Override
	public void onRequestCallBack(Message msg) {
		// The dialog is dismissed on every callback, not only on success.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public Object parseResponse(JSONObject json) {
		return parseResult(json);
	}

	@Override
	public void onSuccess(Object result) {
		onSent((String) result);
	}

	@Override
	public int getTipId() {
		return 2131296630;
	}

	@Override
	public void request() {
		request.request();
	}

	/**
	 * There is only one page: requestNext repeats the same request, and hasMore is always false.
	 */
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
