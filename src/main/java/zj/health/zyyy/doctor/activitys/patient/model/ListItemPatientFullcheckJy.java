/*
 * Holds one row of an assay report list: four string fields copied from a JSON object by
 * optString, which gives an empty string for any absent key.
 */
package zj.health.zyyy.doctor.activitys.patient.model;

import org.json.JSONObject;

/**
 * 检验--列表
 *
 */
public class ListItemPatientFullcheckJy {

    public String reportNo;
    public String entryTime;
    public String reportName;
    public String status;

    public ListItemPatientFullcheckJy(JSONObject jsonObject) {

        reportNo = jsonObject.optString("report_no");
        entryTime = jsonObject.optString("entry_time");
        reportName = jsonObject.optString("report_name");
        status = jsonObject.optString("status");
    }
}
