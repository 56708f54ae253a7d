/*
 * Fills the inherited discussion-group store fields, either straight from a server JSON object or
 * from an already parsed ListItemNewsModel; the news sync uses the second path for entries of type
 * "3".
 */
package zj.health.zyyy.doctor.activitys.news.model;

import org.json.JSONObject;

import zj.health.zyyy.doctor.db.DiscussionGroupDB;

/**
 * 讨论组数据实体类
 * 
 */
public class ListItemDiscussionGroupDBModel extends DiscussionGroupDB {

	public ListItemDiscussionGroupDBModel(JSONObject jsonObject) {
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
		isMe = jsonObject.optString("is_me");
	}

	/**
	 * Unlike the JSON constructor, which never touches syncFlag, this one copies syncFlag from the
	 * news model, where it defaults to "1".
	 */
	public ListItemDiscussionGroupDBModel(ListItemNewsModel model) {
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
		isMe = model.isMe;
		syncFlag = model.syncFlag;
	}
}
