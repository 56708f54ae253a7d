package zj.health.zyyy.doctor.activitys.contact.group.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.GroupListAddActivity;
import zj.health.zyyy.doctor.util.DialogHelper;

/**
 * Creates a discussion group of the checked contacts, then GroupListAddActivity opens the group
 * list. A progress dialog shows while the request runs.
 */
public class GroupAddLisTask extends RequestCallBackAdapter<Object> {

    private final AppHttpRequest<Object> request;

    protected Dialog progressDialog;

    public GroupAddLisTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Object>(activity, this);
        request.setApiName("api.contact.discussion.add");
        progressDialog = DialogHelper.createProgressDialog(activity);
    }

    /**
     * The checked contact ids and the new group's name.
     */
    public GroupAddLisTask setParams(JSONArray ids, String name) {
        request.add("list", ids);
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
        ((GroupListAddActivity) getTarget()).openGroupList();
    }

    public void request() {
        request.request();
    }
}
