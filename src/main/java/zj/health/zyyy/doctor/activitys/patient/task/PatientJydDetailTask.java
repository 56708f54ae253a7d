/*
 * Loads the result items of one assay report from api.assay.report.detail and passes them to a
 * PatientFullCheckJyDetailActivity. The constructor sets the page size to Integer.MAX_VALUE, so a
 * single requested page is sized to hold any item count an int can express. Unlike the check
 * detail task, it keeps the paging calls and parses a list rather than one object. parseList reads
 * the array nested inside the model object and builds ListItemPatientFullcheckJyDetail items,
 * which onSuccess hands over.
 */
package zj.health.zyyy.doctor.activitys.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJyDetailActivity;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJyDetail;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * 检验报告详情任务
 *
 */
public class PatientJydDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {


    private AppHttpPageRequest request;

    public PatientJydDetailTask(Activity from, Object to) {
        super(from, to);
        request = new AppHttpPageRequest(from, this);
        request.setApiName("api.assay.report.detail");
        // Set in the constructor, before any request is sent, so the first page already uses
        // 2147483647 as its size.
        request.setPageSize(Integer.MAX_VALUE);
    }

    /**
     * query_type and query_value are added as given, nulls included; it returns this for chaining.
     */
    public PatientJydDetailTask withFilter(String queryType, String queryValue) {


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

    @Override
    public void onSuccess(Object o) {
        showList((ArrayList) o);
    }


    /**
     * The whole parsed list goes to the activity at once. getTarget() must be a
     * PatientFullCheckJyDetailActivity, or the cast throws ClassCastException.
     */
    public void showList(ArrayList list) {
        ((PatientFullCheckJyDetailActivity) getTarget()).showReportItems(list);
    }



    /**
     * Expects a shape like {"model":{"list":[...]}}. The items sit one level deeper than in
     * PatientJydTask, whose list array is at the top level.
     */
    public ArrayList parseList(JSONObject jsonObject) {
        JSONObject detailModel = jsonObject.optJSONObject("model");

        JSONArray modelArray = detailModel.optJSONArray("list");

        ArrayList list = new ArrayList();
        ParseUtil.parseList(list, modelArray, ListItemPatientFullcheckJyDetail.class);
        return list;
    }
}
