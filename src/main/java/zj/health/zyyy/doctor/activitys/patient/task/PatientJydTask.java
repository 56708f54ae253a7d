/*
 * Pages through assay report records from api.assay.report.list and delivers each page to a
 * PatientFullCheckJyListFragment. withFilter places six query parameters on the shared request
 * object. request() asks for the first page, requestNext() for the following ones, and hasMore()
 * forwards that object's answer. Each response's top-level list array becomes
 * ListItemPatientFullcheckJy rows, which onSuccess casts back to ArrayList and passes on.
 */
package zj.health.zyyy.doctor.activitys.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyListFragment;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJy;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * 检验报告列表任务
 *
 */
public class PatientJydTask extends RequestCallBackAdapter implements ListPagerRequestListener {


    private AppHttpPageRequest request;

    public PatientJydTask(Activity from, Object to) {
        super(from, to);
        request = new AppHttpPageRequest(from, this);
        request.setApiName("api.assay.report.list");
    }

    /**
     * Every value is added unconditionally, so a null or blank argument is still passed to
     * request.add, unlike the blank checks in the patient tasks. It returns this for chaining.
     */
    public PatientJydTask withFilter(String name, String id_card, String startDate, String endDate, String queryType, String queryValue) {

        request.add("name", name);
        request.add("id_card", id_card);
        request.add("start_date", startDate);
        request.add("end_date", endDate);
        request.add("query_type", queryType);
        request.add("query_value", queryValue);

        return this;
    }


    @Override
    public void request() {
        request.requestFirstPage();
    }

    @Override
    public void requestNext() {
        request.request();
    }

    @Override
    public boolean hasMore() {
        return request.hasMore();
    }

    @Override
    public Object parseResponse(JSONObject jsonObject) {
        return parseList(jsonObject);
    }

    /**
     * The cast holds only while parseResponse keeps returning the ArrayList from parseList.
     */
    @Override
    public void onSuccess(Object o) {
        showList((ArrayList) o);
    }


    /**
     * getTarget() must be a PatientFullCheckJyListFragment, or the cast throws ClassCastException.
     */
    public void showList(ArrayList list) {
        ((PatientFullCheckJyListFragment) getTarget()).onLoadFinish(list);
    }



    /**
     * If the "list" array is absent, null is handed to ParseUtil.parseList. The returned list is always
     * new.
     */
    public ArrayList parseList(JSONObject jsonObject) {
        JSONArray modelArray = jsonObject.optJSONArray("list");

        ArrayList list = new ArrayList();
        ParseUtil.parseList(list, modelArray, ListItemPatientFullcheckJy.class);
        return list;
    }
}
