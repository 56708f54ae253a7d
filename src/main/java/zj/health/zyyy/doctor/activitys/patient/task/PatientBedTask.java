/*
 * Fetches pages of current inpatients from api.patient.list, optionally filtered by name or
 * admission id, and passes each parsed page of PatientBedModel to a PatientBedListFragment.
 * request() starts from the first page, requestNext() asks the shared request object for the next
 * one, and hasMore() forwards that object's answer. parseResponse builds the list, which onSuccess
 * then casts and delivers.
 */
package zj.health.zyyy.doctor.activitys.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.patient.PatientBedListFragment;
import zj.health.zyyy.doctor.activitys.patient.model.PatientBedModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * 住院患者任务
 * 
 */
public class PatientBedTask extends RequestCallBackAdapter implements ListPagerRequestListener {


    private AppHttpPageRequest request;

    public PatientBedTask(Activity from, Object to) {
        super(from, to);
        request = new AppHttpPageRequest(from, this);
        request.setApiName("api.patient.list");
    }

    /**
     * Null, empty or whitespace-only values are not sent. For example, "  " is skipped, while " 12
     * " is sent with its spaces, because trim() is used only for the test. It returns this for
     * chaining.
     */
    public PatientBedTask withFilter(String name, String admission_id) {

        if(name!=null && name.trim().length()>0) {
            request.add("patient_name", name);
        }
        if(admission_id!=null && admission_id.trim().length()>0) {
            request.add("admission_id", admission_id);
        }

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
        return parseBeds(jsonObject);
    }

    /**
     * The cast holds because parseResponse returns the ArrayList built by parseBeds.
     */
    @Override
    public void onSuccess(Object o) {
        showList((ArrayList) o);
    }


    /**
     * getTarget() must be a PatientBedListFragment, or the cast throws ClassCastException.
     */
    public void showList(ArrayList beds) {
        ((PatientBedListFragment) getTarget()).onLoadFinish(beds);
    }



    /**
     * If "list" is absent, null is handed to ParseUtil.parseList. The returned list is always a new one.
     */
    public ArrayList parseBeds(JSONObject jsonObject) {
        JSONArray modelArray = jsonObject.optJSONArray("list");

        ArrayList list = new ArrayList();
        ParseUtil.parseList(list, modelArray, PatientBedModel.class);
        return list;
    }
}
