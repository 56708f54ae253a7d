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
        request.b("api.check.report.detail");
    }

    /**
     * Both values are added even when null or empty.
     */
    public PatientJcdDetailTask withFilter(String queryType, String queryValue) {


        request.a("query_type", queryType);
        request.a("query_value", queryValue);

        return this;
    }


    /**
     * Unlike the list tasks, e() calls request.f(), f() does nothing and g() always returns false.
     */
    @Override
    public void e() {
        request.f();
    }

    @Override
    public void f() {

    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public Object a(JSONObject jsonObject) {
        return parseDetail(jsonObject);
    }

    @Override
    public void a(Object o) {
        showDetail((ListItemPatientFullcheckJcDetail) o);
    }

    @Override
    public int b() {
        return 0;
    }


    @Override
    public int c() {
        return -1;
    }

    public void showDetail(ListItemPatientFullcheckJcDetail detail) {
        ((PatientFullCheckJcDetailActivity) d()).a(detail);
    }


    /**
     * The response must carry a "model" object. Otherwise null reaches the constructor and it
     * throws NullPointerException.
     */
    public ListItemPatientFullcheckJcDetail parseDetail(JSONObject jsonObject) {

        JSONObject detailModel = jsonObject.optJSONObject("model");

        return new ListItemPatientFullcheckJcDetail(detailModel);

    }
}
