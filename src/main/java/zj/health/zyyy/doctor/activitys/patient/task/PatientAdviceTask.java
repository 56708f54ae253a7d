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
        request.b("api.advice.list");
    }

    /**
     * All three values are added every time, even when null or empty. Returns this so the call can
     * be chained after construction.
     */
    public PatientAdviceTask withFilter(String patientID, String type, String status) {


        request.a("admission_id", patientID);
        request.a("type", type);
        request.a("status", status);

        return this;
    }


    @Override
    public int c() {
        return 0;
    }

    @Override
    public void e() {
        request.j();
    }

    @Override
    public void f() {
        request.f();
    }

    @Override
    public boolean g() {
        return request.i();
    }

    @Override
    public Object a(JSONObject jsonObject) {
        return parseAdvices(jsonObject);
    }

    @Override
    public void a(Object o) {
        showList((ArrayList) o);
    }


    /**
     * d() must be a PatientAdviceListFragment, or the cast throws ClassCastException.
     */
    public void showList(ArrayList advices) {
        ((PatientAdviceListFragment) d()).b(advices);
    }



    /**
     * The response must hold a "list" array, and each entry must be an object, or this throws
     * NullPointerException. Each group gets its own fresh AdviceModel list, which is assigned
     * after the ListItemAdvice is built.
     */
    public ArrayList parseAdvices(JSONObject jsonObject) {
        ArrayList adviceArrayList = new ArrayList();
        JSONArray modelArray = jsonObject.optJSONArray("list");

        for(int i=0; i<modelArray.length(); i++) {
            ListItemAdvice listItemAdvice = new ListItemAdvice(modelArray.optJSONObject(i));
            JSONArray adviceList =  modelArray.optJSONObject(i).optJSONArray("alist");
            ArrayList adviceModels = new ArrayList();
            ParseUtil.a(adviceModels, adviceList, AdviceModel.class);
            listItemAdvice.adviceList = adviceModels;

            adviceArrayList.add(listItemAdvice);

        }

        return adviceArrayList;
    }
}
