/*
 * Holds one contact's details, read field by field from snake_case keys of a JSON object in the
 * constructor.
 */
package zj.health.zyyy.doctor.model;

import org.json.JSONObject;

/**联系人详情实体*/
public class ContactDetailModel {

    public long userId;
    public String name;
    public String mobile;       //手机
    public String tel;          //电话
    public String jobNum;       //工号
    public String deptName;     //科室
    public String photo;
    /**"0" 未注册, "1" 已是联系人, 其他为非联系人*/
    public String relation;

    /**
     * Missing keys give 0 from optLong and an empty string from optString, so tel is never null.
     */
    public ContactDetailModel(JSONObject json) {
        // A missing or non-numeric user_id gives 0.
        userId = json.optLong("user_id");
        name = json.optString("name");
        mobile = json.optString("mobile");
        tel = json.optString("tel");
        jobNum = json.optString("job_num");
        deptName = json.optString("dept_name");
        photo = json.optString("photo");
        // relation is kept as text, so checks against "0" or "1" must use string equality.
        relation = json.optString("relation");
    }

}
