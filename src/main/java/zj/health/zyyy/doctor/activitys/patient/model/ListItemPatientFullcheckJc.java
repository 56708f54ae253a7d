/*
 * Holds one row of a check report list, copying five string fields from a JSON object with
 * optString. Absent keys become empty strings, and a null jsonObject throws NullPointerException.
 */
package zj.health.zyyy.doctor.activitys.patient.model;

import org.json.JSONObject;

/**
 * 检查--列表
 *
 */
public class ListItemPatientFullcheckJc {

    public String checkNo;
    public String itemName;
    public String applyTime;
    public String statusName;
    public String applyClassName;

    public ListItemPatientFullcheckJc(JSONObject jsonObject) {

        checkNo = jsonObject.optString("check_no");
        itemName = jsonObject.optString("item_name");
        applyTime = jsonObject.optString("apply_time");
        statusName = jsonObject.optString("status_name");
        applyClassName = jsonObject.optString("apply_class_name");
    }
}
