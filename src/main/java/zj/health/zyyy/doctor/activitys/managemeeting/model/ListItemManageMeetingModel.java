/*
 * Holds one meeting from the list reply, read from a JSON object with snake_case keys. A missing
 * key gives an empty string or 0 rather than an exception.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.model;

import org.json.JSONObject;

public class ListItemManageMeetingModel {
	  public String content; //会议内容
	  public String title; //会议主题
	  public String startTime; //开始时间
	  public String endTime; //结束时间
	  public String meetUrl; //会议地址
	  public int meetId; //会议id
	  public ListItemManageMeetingModel(){
		  
	  }
	  public ListItemManageMeetingModel(JSONObject jobj){
		  title = jobj.optString("title");
		  content = jobj.optString("content");
		  startTime = jobj.optString("start_time");
		  endTime = jobj.optString("end_time");
		  meetUrl = jobj.optString("meet_url");
		  meetId = jobj.optInt("meet_id");
	  }
}
