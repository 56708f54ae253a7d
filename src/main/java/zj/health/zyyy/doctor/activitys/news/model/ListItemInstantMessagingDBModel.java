/*
 * Fills the inherited instant-messaging store fields, either from a server JSON object or from a
 * parsed ListItemNewsModel; the news sync uses the second path for entries of type "1" and "6".
 */
package zj.health.zyyy.doctor.activitys.news.model;

import org.json.JSONObject;

import zj.health.zyyy.doctor.db.InstantMessagingDB;

/**
 * 用户即时消息的数据库存储model
 * 
 */
public class ListItemInstantMessagingDBModel extends InstantMessagingDB {

	public ListItemInstantMessagingDBModel(JSONObject jsonObject) {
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
		photo = jsonObject.optString("photo");
	}

	/**
	 * Copies isMe and syncFlag along with photo, whereas the JSON constructor reads photo but sets
	 * neither isMe nor syncFlag.
	 */
	public ListItemInstantMessagingDBModel(ListItemNewsModel model) {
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
		photo = model.photo;
		isMe = model.isMe;
		syncFlag = model.syncFlag;
	}
}
