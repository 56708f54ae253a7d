/*
 * Sends a pattern to the server for checking and hands the answer's msg to the screen. The
 * constructor fixes the API name, setPassword adds the encrypted pattern, and request sends it.
 * There is only one page, so requestNext does nothing and hasMore is false.
 */
package zj.health.zyyy.doctor.activitys.patient.lockView.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.patient.PatientLockingActivity;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.AesUtils;

/**
 * 验证手势密码任务: succeeds only when the server finds the pattern right.
 */
public class LockingCheckTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener<String, String> {

    private AppHttpRequest<String> request;

    public LockingCheckTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<String>(activity, this);
        request.setApiName("api.doctor.gesture.check");
    }

    /**
     * Call before request. The pattern goes through AesUtils.encrypt before it is added as
     * password.
     */
    public LockingCheckTask setPassword(String pattern) {
        request.add("password", AesUtils.encrypt(pattern));
        return this;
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
    public String parseResponse(JSONObject json) {
        return json.optString("msg");
    }

    /**
     * The target given to the constructor must be a PatientLockingActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onSuccess(String response) {
        ((PatientLockingActivity) getTarget()).onPasswordChecked(response);
    }
}
