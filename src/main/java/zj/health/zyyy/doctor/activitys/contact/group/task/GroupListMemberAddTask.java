package zj.health.zyyy.doctor.activitys.contact.group.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.GroupListAddUserActivity;
import zj.health.zyyy.doctor.util.DialogHelper;

/**
 * Adds the checked contacts to a discussion group, then GroupListAddUserActivity finishes. A
 * progress dialog shows while the request runs.
 */
public class GroupListMemberAddTask extends RequestCallBackAdapter<Object> {

    private final AppHttpRequest<Object> request;

    protected Dialog progressDialog;

    public GroupListMemberAddTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Object>(activity, this);
        request.setApiName("api.contact.discussion.member.add");
        progressDialog = DialogHelper.createProgressDialog(activity);
    }

    /**
     * The checked contact ids and the group (sent as "id", like UnGroupUserListTask).
     */
    public GroupListMemberAddTask setParams(JSONArray ids, long groupId) {
        request.add("list", ids);
        request.add("id", groupId);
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
        ((GroupListAddUserActivity) getTarget()).submitAndFinish();
    }

    public void request() {
        request.request();
    }
}
