/*
 * Holds one meeting member's id and name, read from user_id and user_name, where missing keys give
 * empty strings.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.model;

import org.json.JSONObject;

public class MeetingUserModel {
	  public String userId;
	  public String userName;
	  public MeetingUserModel(){
		  
	  }
	  public MeetingUserModel(JSONObject jobj){
		  userId = jobj.optString("user_id");
		  userName = jobj.optString("user_name");
	  }
}
