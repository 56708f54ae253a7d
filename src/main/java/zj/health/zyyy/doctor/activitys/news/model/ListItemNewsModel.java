/*
 * Holds one entry of the synced message list as parsed from JSON. It is the common source that the
 * four store models copy from when the sync splits entries by type.
 */
package zj.health.zyyy.doctor.activitys.news.model;

import org.json.JSONObject;

import zj.health.zyyy.doctor.db.NoticeDB;

/**
 * 消息列表每条消息实体
 * 
 */
public class ListItemNewsModel extends NoticeDB {

	public long id;
	public String acceptNames;// 接收人
	public String content;// 内容
	public String type;// 类型
	public String date;// 格式化后时间
	public long target;
	public String enable;
	public String msgType;// 消息类型
	public String status;
	public long time;// 原始时间
	public String photo;// 头像
	public String isMe;
	public String syncFlag = "1";// "0" when the chat with its target is open

	public ListItemNewsModel(JSONObject jsonObject) {
		id = jsonObject.optLong("id");
		acceptNames = jsonObject.optString("accept_names");
		content = jsonObject.optString("content");
		type = jsonObject.optString("type");
		date = jsonObject.optString("date");
		target = jsonObject.optLong("target");
		// enable is fixed at "1" here instead of being read from JSON, so every store model built
		// from this entry also gets "1".
		enable = "1";
		msgType = jsonObject.optString("msg_type");
		status = jsonObject.optString("status");
		time = jsonObject.optLong("time");
		photo = jsonObject.optString("photo");
		isMe = jsonObject.optString("is_me");
	}

}
