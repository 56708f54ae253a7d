/*
 * Sends one chat message, either text or a single file, to the recipient set by withId, then shows
 * it in the chat screen as the user's own message. withContent or withFile records msgType.
 * parseSent later reads it to pick the outgoing row type, and for types "2" and "3" takes the
 * content from the reply's file_address array instead of the text.
 */
package zj.health.zyyy.doctor.activitys.news.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpFileRequest;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.news.NewsInstantMessagingTalkActivity;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.DateUtils;

/**
 * 发送单条即时消息
 */
public class SendSingleInstantMessageTask extends RequestCallBackAdapter
		implements ListPagerRequestListener {

	/**
	 * Set by withContent or withFile and read only by parseSent; if neither was called, it stays
	 * null and the model keeps viewType 0.
	 */
	String msgType;

	private AppHttpFileRequest request;

	public SendSingleInstantMessageTask(Activity context, Object source) {

		super(context, source);

		request = new AppHttpFileRequest(context, this);
		// 即时消息
		request.setApiName("api.contact.single.send");
	}

	public SendSingleInstantMessageTask withId(long target) {
		request.add("id", target);
		return this;
	}

	public SendSingleInstantMessageTask withFile(File file, String type) {
		this.msgType = type;

		request.add("msg_type", type);
		request.add("file_count", 1);
		request.addFile(file);

		return this;
	}

	public SendSingleInstantMessageTask withContent(String content, String type) {
		this.msgType = type;

		request.add("content", content);
		request.add("msg_type", type);

		return this;
	}

	@Override
	public int getDialogStyle() {
		return 0;
	}

	@Override
	public int getTipId() {
		return -1;
	}

	@Override
	public void request() {

		request.request();
	}

	@Override
	public void requestNext() {

		request.request();
	}

	/**
	 * Always false, and both page calls send the one request, so the send is a single request.
	 */
	@Override
	public boolean hasMore() {

		return false;
	}

	public void showMessage(InstantMessagingModel msgModel) {
		((NewsInstantMessagingTalkActivity) getTarget()).onMessageSent(msgModel);
	}

	@Override
	public Object parseResponse(JSONObject jsonResult) {
		return parseSent(jsonResult);
	}

	@Override
	public void onSuccess(Object result) {
		showMessage((InstantMessagingModel) result);
	}

	public InstantMessagingModel parseSent(JSONObject jsonObject) {
		InstantMessagingModel model = new InstantMessagingModel();
		JSONArray fileJsonArray = jsonObject.optJSONArray("file_address");

		// The shown time is the device's current time, not a time from the reply. senderId, isMe
		// and msgType stay unset on this model, and for type "1" content stays null too.
		model.date = DateUtils.getCurrentTime();
		if ("1".equals(msgType)) {
			// 3, 4 and 5 match the sent rows that InstantMessagingModel.resolveViewType gives for
			// msg_type "1", "2" and "3".
			model.viewType = 3;
		} else if ("2".equals(msgType)) {
			model.viewType = 4;
			model.content = fileJsonArray.optString(0);
		} else if ("3".equals(msgType)) {
			model.viewType = 5;
			model.content = fileJsonArray.optString(0);
		}

		return model;
	}
}
