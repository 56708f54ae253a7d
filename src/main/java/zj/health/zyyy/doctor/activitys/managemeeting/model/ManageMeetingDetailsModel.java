/*
 * Holds one meeting's details and members, read from a JSON object, where missing keys give empty
 * strings. users is created at declaration, so it exists even through the no-arg constructor. The
 * JSON constructor fills it from the user_list array through ParseUtil, which is given
 * MeetingUserModel as the item class.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.doctor.util.ParseUtil;

public class ManageMeetingDetailsModel {
	  public String framerName;//发起人
	  public String title; //会议主题
	  public String content;//会议内容
	  public String startTime;//开始时间
	  public String endTime;//结束时间
	  public String meetUrl;//会议地址
	  public String urlId;
	  public String userToken;
	  public ArrayList<MeetingUserModel> users = new ArrayList<MeetingUserModel>();
	  public ManageMeetingDetailsModel(){
		  
	  }
	  public ManageMeetingDetailsModel(JSONObject jobj){
		  framerName = jobj.optString("framer_name");
		  title = jobj.optString("title");
		  content = jobj.optString("content");
		  startTime = jobj.optString("start_time");
		  endTime = jobj.optString("end_time");
		  meetUrl = jobj.optString("meet_url");
		  urlId = jobj.optString("url_id");
		  userToken = jobj.optString("user_token");
		  ParseUtil.parseList(users, jobj.optJSONArray("user_list"), MeetingUserModel.class);
	  }
}
