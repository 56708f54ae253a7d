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
 * Deletes a notice group, then NoticeListUserActivity goes back to the group list. A progress
 * dialog shows while the request runs.
 */
public class NoticeListDeleteTask extends RequestCallBackAdapter<Object> {

    private final AppHttpRequest<Object> request;

    protected Dialog progressDialog;

    public NoticeListDeleteTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Object>(activity, this);
        request.setApiName("api.contact.group.delete");
        progressDialog = DialogHelper.createProgressDialog(activity);
    }

    public NoticeListDeleteTask setGroupId(long groupId) {
        request.add("group_id", groupId);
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
        ((NoticeListUserActivity) getTarget()).openNoticeList();
    }

    public void request() {
        request.request();
    }
}
