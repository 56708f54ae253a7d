package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListAddUserActivity;
import zj.health.zyyy.doctor.util.DialogHelper;

/**
 * Adds the checked contacts to a notice group, then NoticeListAddUserActivity finishes with its
 * result. A progress dialog shows while the request runs.
 */
public class NoticeListMemberAddTask extends RequestCallBackAdapter<Object> {

    private final AppHttpRequest<Object> request;

    protected Dialog progressDialog;

    public NoticeListMemberAddTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Object>(activity, this);
        request.setApiName("api.contact.group.member.add");
        progressDialog = DialogHelper.createProgressDialog(activity);
    }

    /**
     * The checked contact ids and the group they join.
     */
    public NoticeListMemberAddTask setMembers(JSONArray ids, long groupId) {
        request.add("list", ids);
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
        ((NoticeListAddUserActivity) getTarget()).finishWithResult();
    }

    public void request() {
        request.request();
    }
}
