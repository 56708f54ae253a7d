package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListUserActivity;
import zj.health.zyyy.doctor.util.DialogHelper;

/**
 * Renames a notice group, then NoticeListUserActivity shows the new name. A progress dialog shows
 * while the request runs.
 */
public class NoticeListUpdateNameTask extends RequestCallBackAdapter<Object> {

    private final AppHttpRequest<Object> request;

    protected Dialog progressDialog;

    public NoticeListUpdateNameTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Object>(activity, this);
        request.setApiName("api.contact.group.update");
        progressDialog = DialogHelper.createProgressDialog(activity);
    }

    public NoticeListUpdateNameTask setGroupName(long groupId, String name) {
        request.add("group_id", groupId);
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
        ((NoticeListUserActivity) getTarget()).refreshHeader();
    }

    public void request() {
        request.request();
    }
}
