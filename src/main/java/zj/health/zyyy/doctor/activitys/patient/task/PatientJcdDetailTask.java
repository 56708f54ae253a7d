/*
 * Fetches one check report detail from api.check.report.detail by query type and value, and shows
 * it on a PatientFullCheckJcDetailActivity. Although it implements the paging listener, it sends a
 * single request and reports no further pages. parseResponse turns the response's model object
 * into a ListItemPatientFullcheckJcDetail, which onSuccess casts back and forwards to the
 * activity's showDetail.
 */
package zj.health.zyyy.doctor.activitys.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcDetailActivity;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJcDetail;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;

/**
 * 检查报告详情任务
 *
 */
public class PatientJcdDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {


    private AppHttpPageRequest request;

    public PatientJcdDetailTask(Activity from, Object to) {
        super(from, to);
        request = new AppHttpPageRequest(from, this);
        request.setApiName("api.check.report.detail");
    }

    /**
     * Both values are added as given, nulls included. It returns this so request() can follow in
     * one expression.
     */
    public PatientJcdDetailTask withFilter(String queryType, String queryValue) {


        request.add("query_type", queryType);
        request.add("query_value", queryValue);

        return this;
    }


    /**
     * Unlike the list tasks, request() sends once, requestNext() does nothing, hasMore() is false.
     */
    @Override
    public void request() {
        request.request();
    }

    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public Object parseResponse(JSONObject jsonObject) {
        return parseDetail(jsonObject);
    }

    @Override
    public void onSuccess(Object o) {
        showDetail((ListItemPatientFullcheckJcDetail) o);
    }

    /**
     * Returns 0 here, and getTipId below returns -1; both replace the values the superclass would
     * otherwise supply.
     */
    @Override
    public int getDialogStyle() {
        return 0;
    }


    @Override
    public int getTipId() {
        return -1;
    }

    /**
     * getTarget() must be a PatientFullCheckJcDetailActivity, or the cast throws
     * ClassCastException.
     */
    public void showDetail(ListItemPatientFullcheckJcDetail detail) {
        ((PatientFullCheckJcDetailActivity) getTarget()).showDetail(detail);
    }


    /**
     * Reads only the model object of the response; any other top-level keys are ignored.
     */
    public ListItemPatientFullcheckJcDetail parseDetail(JSONObject jsonObject) {

        JSONObject detailModel = jsonObject.optJSONObject("model");

        return new ListItemPatientFullcheckJcDetail(detailModel);

    }
}
