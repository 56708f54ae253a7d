/*
 * Ties a progress dialog to one request. The dialog is built together with the task, shown when
 * the request starts, and dismissed in onRequestCallBack without any check of the message.
 */
package zj.health.zyyy.doctor.activitys.contact.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.util.DialogHelper;

/**
 * A one-shot change sent to the server whose answer needs no parsing: a progress dialog shows while
 * it runs. Subclasses add their parameters to the request and hand the success on to their screen.
 */
public abstract class ProgressDialogTask extends RequestCallBackAdapter<Object> {

    /**
     * Protected so that subclasses can add their parameters before request() is called.
     */
    protected final AppHttpRequest<Object> request;

    /**
     * Shared by all requests of this task, so calling request() again shows the same dialog.
     */
    protected Dialog progressDialog;

    public ProgressDialogTask(Activity activity, Object target, String apiName) {
        super(activity, target);
        request = new AppHttpRequest<Object>(activity, this);
        request.setApiName(apiName);
        progressDialog = DialogHelper.createProgressDialog(activity);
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

    public void request() {
        request.request();
    }
}
