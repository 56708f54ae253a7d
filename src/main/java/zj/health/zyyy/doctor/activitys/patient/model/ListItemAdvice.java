/*
 * Holds one group of advice. Its start time, end time and group code come from the JSON object,
 * while its nested entries are attached afterwards by the parser.
 */
package zj.health.zyyy.doctor.activitys.patient.model;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 每类医嘱
 *
 */
public class ListItemAdvice {

    // =====================/start 属性定义/=================================
    public String startTime;
    public String endTime;
    public String groupCode;
    /**
     * Left null by the constructor; PatientAdviceTask.parseAdvices assigns it a list of
     * AdviceModel parsed from the group's alist array.
     */
    public ArrayList adviceList;
    // =====================/end/=========================================


    // =====================/start 方法定义/=================================
    public ListItemAdvice(JSONObject jsonObject) {
        startTime = jsonObject.optString("start_time");
        endTime = jsonObject.optString("end_time");
        groupCode = jsonObject.optString("zh");
    }
    // =====================/end/=======================================

}
