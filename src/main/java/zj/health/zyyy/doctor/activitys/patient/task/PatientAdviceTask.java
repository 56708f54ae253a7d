/*
 * Loads a patient's advice groups from api.advice.list page by page and delivers them to a
 * PatientAdviceListFragment. Filters from withFilter go onto the same request object that
 * request() and requestNext() send, so they are set before sending. request() asks for the first
 * page, requestNext() for the following one, and hasMore() forwards the request object's answer.
 * Each response goes through parseResponse, which returns an ArrayList of ListItemAdvice, and
 * onSuccess hands that list to showList.
 */
package zj.health.zyyy.doctor.activitys.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.patient.PatientAdviceListFragment;
import zj.health.zyyy.doctor.activitys.patient.model.AdviceModel;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemAdvice;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * 患者医嘱任务
 *
 */
public class PatientAdviceTask extends RequestCallBackAdapter implements ListPagerRequestListener {


    private AppHttpPageRequest request;

    public PatientAdviceTask(Activity from, Object to) {
        super(from, to);
        request = new AppHttpPageRequest(from, this);
        request.setApiName("api.advice.list");
    }

    /**
     * All three values are added as given, with no blank check, unlike the patient list tasks. It
     * returns this so request() can be chained on.
     */
    public PatientAdviceTask withFilter(String patientID, String type, String status) {


        request.add("admission_id", patientID);
        request.add("type", type);
        request.add("status", status);

        return this;
    }


    @Override
    public int getTipId() {
        return 0;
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
        return parseAdvices(jsonObject);
    }

    /**
     * The cast relies on parseResponse returning an ArrayList; changing the return type of one
     * without the other breaks it.
     */
    @Override
    public void onSuccess(Object o) {
        showList((ArrayList) o);
    }


    /**
     * getTarget() must be a PatientAdviceListFragment, or the cast throws ClassCastException.
     */
    public void showList(ArrayList advices) {
        ((PatientAdviceListFragment) getTarget()).onLoadFinish(advices);
    }



    /**
     * Each element of the top-level list array becomes one ListItemAdvice whose adviceList holds
     * the AdviceModel entries parsed from that element's alist array. For example, a list of two
     * groups whose first group has three alist entries yields two items, and the first holds three
     * advices.
     */
    public ArrayList parseAdvices(JSONObject jsonObject) {
        ArrayList adviceArrayList = new ArrayList();
        JSONArray modelArray = jsonObject.optJSONArray("list");

        for(int i=0; i<modelArray.length(); i++) {
            ListItemAdvice listItemAdvice = new ListItemAdvice(modelArray.optJSONObject(i));
            JSONArray adviceList =  modelArray.optJSONObject(i).optJSONArray("alist");
            ArrayList adviceModels = new ArrayList();
            ParseUtil.parseList(adviceModels, adviceList, AdviceModel.class);
            listItemAdvice.adviceList = adviceModels;

            adviceArrayList.add(listItemAdvice);

        }

        return adviceArrayList;
    }
}
