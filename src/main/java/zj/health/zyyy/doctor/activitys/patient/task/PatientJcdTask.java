package zj.health.zyyy.doctor.activitys.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcListFragment;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJc;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * 检查报告列表任务
 *
 */
public class PatientJcdTask extends RequestCallBackAdapter implements ListPagerRequestListener {


    private AppHttpPageRequest request;

    public PatientJcdTask(Activity from, Object to) {
        super(from, to);
        request = new AppHttpPageRequest(from, this);
        request.b("api.check.report.list");
    }

    /**
     * All six values are added every time, even null or empty ones. PatientOutBedTask, by
     * contrast, drops blank values.
     */
    public PatientJcdTask withFilter(String name, String id_card, String startDate, String endDate, String queryType, String queryValue) {

        request.a("name", name);
        request.a("id_card", id_card);
        request.a("start_date", startDate);
        request.a("end_date", endDate);
        request.a("query_type", queryType);
        request.a("query_value", queryValue);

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
        return parseList(jsonObject);
    }

    @Override
    public void a(Object o) {
        showList((ArrayList) o);
    }


    /**
     * d() must be a PatientFullCheckJcListFragment, or the cast throws ClassCastException.
     */
    public void showList(ArrayList list) {
        ((PatientFullCheckJcListFragment) d()).b(list);
    }



    /**
     * If the "list" array is absent, null is handed to ParseUtil.a. A new list is always returned.
     */
    public ArrayList parseList(JSONObject jsonObject) {
        JSONArray modelArray = jsonObject.optJSONArray("list");

        ArrayList list = new ArrayList();
        ParseUtil.a(list, modelArray, ListItemPatientFullcheckJc.class);
        return list;
    }
}
