/*
 * Fills the inherited notice store fields, either from a server JSON object or from a parsed
 * ListItemNewsModel; the news sync uses the second path for entries of type "5".
 */
package zj.health.zyyy.doctor.activitys.news.model;

import org.json.JSONObject;

import zj.health.zyyy.doctor.db.NoticeDB;

/**
 * 通知消息的数据库存储model
 * 
 */
public class ListItemNoticeDBModel extends NoticeDB {

	/**
	 * Fills the fields of NoticeDB, so "id" goes to noticeId, "content" to
	 * content, and so on.
	 */
	public ListItemNoticeDBModel(JSONObject jsonObject) {
		noticeId = jsonObject.optLong("id");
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
	 * Here the entry's id goes to noticeId rather than messageId as in the other three store
	 * models, and photo, isMe and syncFlag are not copied.
	 */
	public ListItemNoticeDBModel(ListItemNewsModel model) {
		noticeId = model.id;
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
