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
        request.b("api.patient.list");
    }

    /**
     * Null or whitespace-only values are skipped, so that parameter is left out. Other values are
     * sent untrimmed, e.g. " 12 " goes as " 12 ".
     */
    public PatientBedTask withFilter(String name, String admission_id) {

        if(name!=null && name.trim().length()>0) {
            request.a("patient_name", name);
        }
        if(admission_id!=null && admission_id.trim().length()>0) {
            request.a("admission_id", admission_id);
        }

        return this;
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
        return parseBeds(jsonObject);
    }

    @Override
    public void a(Object o) {
        showList((ArrayList) o);
    }


    /**
     * d() must be a PatientBedListFragment, or the cast throws ClassCastException.
     */
    public void showList(ArrayList beds) {
        ((PatientBedListFragment) d()).b(beds);
    }



    /**
     * If "list" is absent, null is handed to ParseUtil.a. The returned list is always a new one.
     */
    public ArrayList parseBeds(JSONObject jsonObject) {
        JSONArray modelArray = jsonObject.optJSONArray("list");

        ArrayList list = new ArrayList();
        ParseUtil.a(list, modelArray, PatientBedModel.class);
        return list;
    }
}
