/*
 * Sends the sign-out request with no parameters and passes the answer's msg to the
 * UsersMianActivity target through backToHome. It is a single-page task, so requestNext does
 * nothing and hasMore is false.
 */
package zj.health.zyyy.doctor.activitys.setting.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.UsersMianActivity;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;

/**
 * Closes the signed-in user's session on the server; on success the user centre goes back to the
 * login screen.
 */
public class LoginOutTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener<String, String> {

    private AppHttpRequest<String> request;

    public LoginOutTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpRequest<String>(activity, this);
        request.setApiName("api.doctor.login.out");
    }

    @Override
    public String parseResponse(JSONObject response) {
        // A missing msg key gives an empty string, not null.
        return response.optString("msg");
    }

    /**
     * The target given to the constructor must be a UsersMianActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onSuccess(String result) {
        ((UsersMianActivity) getTarget()).backToHome(result);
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
}
