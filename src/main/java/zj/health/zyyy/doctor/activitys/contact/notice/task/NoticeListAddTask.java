package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListActivity;
import zj.health.zyyy.doctor.util.DialogHelper;

/**
 * Creates a notice group with the given name, then NoticeListActivity loads its list again. A
 * progress dialog shows while the request runs.
 */
public class NoticeListAddTask extends RequestCallBackAdapter<Object> {

    private final AppHttpRequest<Object> request;

    protected Dialog progressDialog;

    public NoticeListAddTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Object>(activity, this);
        request.setApiName("api.contact.group.add");
        progressDialog = DialogHelper.createProgressDialog(activity);
    }

    public NoticeListAddTask setName(String name) {
        request.add("name", name);
        return this;
    }

    @Override
    public void onStartRequest() {
        progressDialog.show();
    }

    @Override
    public void onRequestCallBack(Message msg) {
        progressDialog.dismiss();
    }

    @Override
    public Object parseResponse(JSONObject json) {
        return json;
    }

    @Override
    public void onSuccess(Object result) {
        ((NoticeListActivity) getTarget()).reloadList();
    }

    public void request() {
        request.request();
    }
}
