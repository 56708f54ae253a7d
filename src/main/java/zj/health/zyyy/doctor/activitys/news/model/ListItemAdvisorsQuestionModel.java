/*
 * Carries one advisor question read from a JSON object, with each key copied into one public
 * field; a missing cash key gives NaN through optDouble.
 */
package zj.health.zyyy.doctor.activitys.news.model;

import org.json.JSONObject;

/**
 * 顾问热点问题
 * 
 */
public class ListItemAdvisorsQuestionModel {

	public long id;
	public String userName;// 提问人昵称
	public String date;// 问题格式化时间
	public double cash;// 补助金
	public String content;// 问题内容
	public String type;// 问题的类型

	public ListItemAdvisorsQuestionModel(JSONObject jsonObject) {
		id = jsonObject.optLong("id");
		userName = jsonObject.optString("user_name");
		date = jsonObject.optString("date");
		content = jsonObject.optString("content");
		type = jsonObject.optString("type");
		cash = jsonObject.optDouble("cash");
	}
}
