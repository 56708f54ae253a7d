/*
 * Sends one unpaged request to api.doctor.get.pwd carrying a login name and hands the outcome to a
 * LoginActivity. Call setLoginName before request(). parseResponse ignores the reply, so onSuccess
 * always passes an empty string.
 */
package zj.health.zyyy.doctor.activitys.user.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.user.LoginActivity;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;

public class GetPasswordTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener<String, String> {

    private AppHttpRequest request;

    public GetPasswordTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpRequest(activity, this);
        request.setApiName("api.doctor.get.pwd");
    }

    /**
     * 设置登录名
     *
     * @param loginName 登录名
     * @return
     */
    public GetPasswordTask setLoginName(String loginName) {
        // Returns this so the call can be chained straight into request().
        request.add("login_name", loginName);
        return this;
    }


    @Override
    public int getDialogStyle() {
        return -1;
    }

    @Override
    public int getTipId() {
        return -1;
    }

    @Override
    public void request() {
        request.request();
    }

    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public String parseResponse(JSONObject response) {
        return "";
    }

    @Override
    public void onSuccess(String result) {
        // The listener target must be a LoginActivity; any other target fails here with a
        // ClassCastException.
        LoginActivity activity = (LoginActivity) getTarget();
        activity.onGetPasswordFinish(result);
    }
}
