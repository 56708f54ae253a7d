/*
 * Holds one advice entry read from a JSON object. Each text field is copied from its own key with
 * optString, so a missing key yields an empty string rather than null.
 */
package zj.health.zyyy.doctor.activitys.patient.model;

import org.json.JSONObject;

/**
 * 每个医嘱
 *
 */
public class AdviceModel {
    public String adviceText;
    public String usage;
    public String dosePerTime;
    public String doseAmount;
    public String dispenseQuantity;
    public String administrationMode;
    public boolean selected;


    public AdviceModel(JSONObject jsonObject) {
        adviceText = jsonObject.optString("advice");
        administrationMode = jsonObject.optString("gyfs");
        usage = jsonObject.optString("yf");
        dosePerTime = jsonObject.optString("mcjl");
        doseAmount = jsonObject.optString("mcyl");
        dispenseQuantity = jsonObject.optString("pysl");
        // selected never comes from the JSON, so every newly built entry starts unselected.
        selected = false;
    }


}
