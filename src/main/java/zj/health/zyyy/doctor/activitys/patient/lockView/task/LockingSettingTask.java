/*
 * Creates or changes the pattern on the server. setParams fills the request, request sends it, and
 * the answer's msg goes to PatientLockingActivity.onPasswordSet. There is only one page, so
 * requestNext does nothing and hasMore is false.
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
 * 设置/更改手势密码任务
 */
public class LockingSettingTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener<String, String> {

    private AppHttpRequest<String> request;

    public LockingSettingTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<String>(activity, this);
        request.setApiName("api.doctor.gesture.set");
    }

    /**
     * @param type       0 creates the pattern, 1 changes it
     * @param oldPattern the current pattern (type 1 only; null when creating)
     * @param newPattern the new pattern
     */
    public LockingSettingTask setParams(int type, String oldPattern, String newPattern) {
        request.add("type", type);
        // Creating passes null, so only type and new_password are sent. Changing also sends the
        // old pattern as password. Both patterns go through AesUtils.encrypt.
        if (oldPattern != null) {
            request.add("password", AesUtils.encrypt(oldPattern));
        }
        request.add("new_password", AesUtils.encrypt(newPattern));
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
     * The target must be a PatientLockingActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onSuccess(String response) {
        ((PatientLockingActivity) getTarget()).onPasswordSet(response);
    }
}
