/*
 * Pages through discharged patients from api.patient.history.list and shows each page on a
 * PatientOutBedListFragment. withFilter adds up to four parameters. request() asks for the first
 * page, requestNext() for the next, and hasMore() comes from the shared request object. Parsing
 * builds PatientBedModel rows from the response's list array, and onSuccess casts the result back
 * to ArrayList before passing it on.
 */
package zj.health.zyyy.doctor.activitys.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.patient.PatientOutBedListFragment;
import zj.health.zyyy.doctor.activitys.patient.model.PatientBedModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * 已出院患者任务
 * 
 */
public class PatientOutBedTask extends RequestCallBackAdapter implements ListPagerRequestListener {


    private AppHttpPageRequest request;

    public PatientOutBedTask(Activity from, Object to) {
        super(from, to);
        request = new AppHttpPageRequest(from, this);
        request.setApiName("api.patient.history.list");
    }

    /**
     * Each of the four values is sent only when it is non-null and not blank after trimming, and
     * the untrimmed value is what gets added. For example, name "  " and endDate null are skipped,
     * while admission_id "A1" and startDate "x" are sent, giving two parameters.
     */
    public PatientOutBedTask withFilter(String name, String admission_id, String startDate, String endDate) {

        if(name!=null && name.trim().length()>0) {
            request.add("patient_name", name);
        }
        if(admission_id!=null && admission_id.trim().length()>0) {
            request.add("admission_id", admission_id);
        }
        if(startDate!=null && startDate.trim().length()>0) {
            request.add("start_date", startDate);
        }
        if(endDate!=null && endDate.trim().length()>0) {
            request.add("end_date", endDate);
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
        return parseList(jsonObject);
    }

    /**
     * The cast relies on parseResponse returning the ArrayList built by parseList.
     */
    @Override
    public void onSuccess(Object o) {
        showList((ArrayList) o);
    }


    /**
     * getTarget() must be a PatientOutBedListFragment, or the cast throws ClassCastException.
     */
    public void showList(ArrayList list) {
        ((PatientOutBedListFragment) getTarget()).onLoadFinish(list);
    }



    /**
     * Rows parse into the same PatientBedModel that PatientBedTask uses. A missing "list" passes
     * null to ParseUtil.parseList.
     */
    public ArrayList parseList(JSONObject jsonObject) {
        JSONArray modelArray = jsonObject.optJSONArray("list");

        ArrayList list = new ArrayList();
        ParseUtil.parseList(list, modelArray, PatientBedModel.class);
        return list;
    }
}
