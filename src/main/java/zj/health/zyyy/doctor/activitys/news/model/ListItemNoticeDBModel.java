package zj.health.zyyy.doctor.activitys.news.model;

import org.json.JSONObject;

import zj.health.zyyy.doctor.db.NoticeDB;

/**
 * 通知消息的数据库存储model
 * 
 */
public class ListItemNoticeDBModel extends NoticeDB {

	/**
	 * Fills the notice-prefixed fields of NoticeDB, so "id" goes to noticeId, "content" to
	 * noticeContent, and so on.
	 */
	public ListItemNoticeDBModel(JSONObject jsonObject) {
		noticeId = jsonObject.optLong("id");
		noticeAcceptNames = jsonObject.optString("accept_names");
		noticeContent = jsonObject.optString("content");
		noticeType = jsonObject.optString("type");
		noticeDate = jsonObject.optString("date");
		noticeTarget = jsonObject.optLong("target");
		noticeEnable = jsonObject.optString("enable");
		noticeMsgType = jsonObject.optString("msg_type");
		noticeStatus = jsonObject.optString("status");
		noticeTime = jsonObject.optLong("time");
	}

	/**
	 * Used only for type "5" items. photo and isMe are not copied.
	 */
	public ListItemNoticeDBModel(ListItemNewsModel model) {
		noticeId = model.id;
		noticeAcceptNames = model.acceptNames;
		noticeContent = model.content;
		noticeType = model.type;
		noticeDate = model.date;
		noticeTarget = model.target;
		noticeEnable = model.enable;
		noticeMsgType = model.msgType;
		noticeStatus = model.status;
		noticeTime = model.time;
	}
}
