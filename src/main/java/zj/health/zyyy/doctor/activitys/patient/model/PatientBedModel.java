/*
 * Holds one patient record for both the current and the discharged patient lists, built by reading
 * eight string keys with optString. Missing keys become empty strings, and because every field is
 * a String the whole object can be serialized as it is.
 */
package zj.health.zyyy.doctor.activitys.patient.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * desc:患者信息实体类
 * 
 * 
 */
public class PatientBedModel implements Serializable {

    public String admissionId;
    public String idCard;
    public String name;
    public String diagnosis;
    public String sex;
    public String startDate;
    public String endDate;
    public String bed;

    public PatientBedModel(JSONObject jsonObject) {

        admissionId = jsonObject.optString("admission_id");
        idCard = jsonObject.optString("id_card");
        name = jsonObject.optString("name");
        diagnosis = jsonObject.optString("diagnosis");
        sex = jsonObject.optString("sex");
        startDate = jsonObject.optString("start_date");
        endDate = jsonObject.optString("end_date");
        bed = jsonObject.optString("bed");
    }
}
