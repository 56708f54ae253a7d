/*
 * Builds a ContactDB row from one contact JSON object and stamps it with the logged-in user's
 * login name.
 */
package zj.health.zyyy.doctor.model;

import org.json.JSONObject;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import zj.health.zyyy.doctor.db.ContactDB;

/**联系人列表item (通讯录功用）*/
public class ListItemContactModel extends ContactDB {
    
    public ListItemContactModel(JSONObject json) {
        super();
        
        contactId = json.optLong("id");
        userId = json.optLong("user_id");
        name = json.optString("name");
        deptName = json.optString("dept_name");
        jobNum = json.optString("job_num");
        userPhone = json.optString("user_phone");
        userTel = json.optString("user_tel");
        // optString returns an empty string for a missing key, so toUpperCase still runs and gives
        // an empty letter.
        nameLetter = json.optString("name_letter").toUpperCase();
        photo = json.optString("photo");
        
        // Each contact row is tagged with the current login name, keeping one user's contacts
        // apart from another's.
        loginName = AppConfig.getInstance(AppContext.getAppContext()).getLoginName();
    }

}
