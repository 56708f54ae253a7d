/*
 * Fills the inherited sent-message store fields, either from a server JSON object or from a parsed
 * ListItemNewsModel; the news sync uses the second path for entries of type "2".
 */
package zj.health.zyyy.doctor.activitys.news.model;

import org.json.JSONObject;

import zj.health.zyyy.doctor.db.MessagesSentDB;

/**
 * 群发消息列表
 * 
 */
public class ListItemMessagesSentDBModel extends MessagesSentDB {

	public ListItemMessagesSentDBModel(JSONObject jsonObject) {
		messageId = jsonObject.optLong("id");
		acceptNames = jsonObject.optString("accept_names");
		content = jsonObject.optString("content");
		type = jsonObject.optString("type");
		date = jsonObject.optString("date");
		target = jsonObject.optLong("target");
		enable = jsonObject.optString("enable");
		msgType = jsonObject.optString("msg_type");
		status = jsonObject.optString("status");
		time = jsonObject.optLong("time");
	}

	/**
	 * Copies the same ten fields as the JSON constructor; the news model's isMe, photo and
	 * syncFlag are not carried over.
	 */
	public ListItemMessagesSentDBModel(ListItemNewsModel model) {
		messageId = model.id;
		acceptNames = model.acceptNames;
		content = model.content;
		type = model.type;
		date = model.date;
		target = model.target;
		enable = model.enable;
		msgType = model.msgType;
		status = model.status;
		time = model.time;
	}

}
