/*
 * Reads a sent message's name, date and content from JSON; absent keys give empty texts.
 */
package zj.health.zyyy.doctor.activitys.news.model;

import org.json.JSONObject;

/**
 * 群发消息详情: one sent message as the detail request returns it. acceptNames is filled by
 * MessagesDetailTask from the answer's "list".
 */
public class GroupMessagesModel {

	public String name;// 名称
	public String date;// 格式化后时间
	public String content;// 内容
	public String acceptNames;// 接收人

	/**
	 * acceptNames stays null until the task sets it.
	 */
	public GroupMessagesModel(JSONObject jsonObject) {
		name = jsonObject.optString("name");
		date = jsonObject.optString("date");
		content = jsonObject.optString("content");
	}
}
