/*
 * Holds the detail of one check report, built by PatientJcdDetailTask.parseDetail from the object
 * under the response's model key. All eight fields are strings read with optString, so absent keys
 * become empty strings.
 */
package zj.health.zyyy.doctor.activitys.patient.model;

import org.json.JSONObject;

/**
 * 检查--详情
 *
 */
public class ListItemPatientFullcheckJcDetail {

    public String itemName;
    public String clinicalDiagnosis;
    public String diagnosticPerformance;
    public String diagnosticSum;
    public String applyClassName;

    public String applyClass;
    public String source;
    /**
     * Read from the key weburl, which has no underscore, unlike the other multi-word keys here.
     */
    public String webUrl;


    public ListItemPatientFullcheckJcDetail(JSONObject jsonObject) {

        itemName = jsonObject.optString("item_name");
        clinicalDiagnosis = jsonObject.optString("clinical_diagnosis");
        diagnosticPerformance = jsonObject.optString("diagnostic_performance");
        diagnosticSum = jsonObject.optString("diagnostic_sum");
        applyClassName = jsonObject.optString("apply_class_name");
        applyClass = jsonObject.optString("apply_class");
        source = jsonObject.optString("source");
        webUrl = jsonObject.optString("weburl");
    }
}
