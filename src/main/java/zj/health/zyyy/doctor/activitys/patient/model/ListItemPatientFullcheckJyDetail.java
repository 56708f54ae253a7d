/*
 * Holds one result item of an assay report. PatientJydDetailTask builds a list of these from the
 * array nested at model.list in its response. Each field is a string read by optString and is
 * empty when its key is absent.
 */
package zj.health.zyyy.doctor.activitys.patient.model;

import org.json.JSONObject;

/**
 * 检验--详情
 *
 */
public class ListItemPatientFullcheckJyDetail {

    public String itemName;
    public String resultDate;
    public String resultUnit;
    public String refRange;
    public String resultState;
    public String resultStateDesc;

    public ListItemPatientFullcheckJyDetail(JSONObject jsonObject) {

        itemName = jsonObject.optString("item_name");
        resultDate = jsonObject.optString("result_date");
        resultUnit = jsonObject.optString("result_unit");
        refRange = jsonObject.optString("ref_range");
        resultState = jsonObject.optString("result_state");
        resultStateDesc = jsonObject.optString("result_state_desc");
    }
}
