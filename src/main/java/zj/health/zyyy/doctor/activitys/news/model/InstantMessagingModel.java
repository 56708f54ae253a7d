/*
 * Holds one chat message read from a JSON object. The constructor copies each key into a public
 * field and then derives viewType from is_me and msg_type. A list adapter uses getViewType to pick
 * the row layout and getContent to get the message body.
 */
package zj.health.zyyy.doctor.activitys.news.model;

import org.json.JSONObject;

import zj.health.zyyy.doctor.activitys.adapter.utils.MediaTypeViewListenter;

/**
 * 即时消息Model
 * 
 */
public class InstantMessagingModel implements MediaTypeViewListenter {

	public long senderId;// 发送人id
	public String senderName;// 发送人
	public String senderPhoto;// 头像
	public String content;// 内容
	public String voiceTime;// 语音时间长度
	public String date;// 格式化后时间
	public long time;// 发送时间
	public String isMe;// "0"表示对方发送
	public String enable;
	public String msgType; // 消息类型 1 2 3
	public int viewType; // 列表项的视图类型

	public InstantMessagingModel(JSONObject jsonObject) {
		senderId = jsonObject.optLong("sender_id");
		time = jsonObject.optLong("time");
		senderName = jsonObject.optString("sender_name");
		senderPhoto = jsonObject.optString("sender_photo");
		content = jsonObject.optString("content");
		voiceTime = jsonObject.optString("voice_time");
		date = jsonObject.optString("date");
		isMe = jsonObject.optString("is_me");
		enable = jsonObject.optString("enable");
		msgType = jsonObject.optString("msg_type");
		resolveViewType();
	}

	/**
	 * Maps a message to one of six row types. Received messages (is_me "0") get 0, 1 or 2 for
	 * msg_type "1", "2" or "3", and any other is_me value gives 3, 4 or 5. For example, is_me "1"
	 * with msg_type "2" gives 4. An unknown msg_type leaves viewType unchanged, which is 0 right
	 * after the JSON constructor.
	 */
	public void resolveViewType() {

		if ("0".equals(isMe)) {// 收到消息
			if ("1".equals(msgType)) {// text
				viewType = 0;
			} else if ("2".equals(msgType)) {
				viewType = 1;
			} else if ("3".equals(msgType)) {
				viewType = 2;
			}
		} else {// 发送消息
			if ("1".equals(msgType)) {// text
				viewType = 3;
			} else if ("2".equals(msgType)) {
				viewType = 4;
			} else if ("3".equals(msgType)) {
				viewType = 5;
			}
		}
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public String getContent() {
		return content;
	}

	/**
	 * msg_type as a number ("1" text, "2" image, "3" voice), 0 when it is none.
	 */
	public int getMessageType() {
		try {
			// An empty msg_type (what optString gives for a missing key) and the null left by the
			// no-arg constructor both throw NumberFormatException and end up in the catch.
			return Integer.parseInt(msgType);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Leaves every field at its default, including viewType 0; callers set the fields directly, as
	 * the send task does.
	 */
	public InstantMessagingModel() {
	}

}
