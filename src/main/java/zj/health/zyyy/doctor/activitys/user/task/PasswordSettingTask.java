/*
 * Changes the signed-in user's password through api.doctor.charge.password and reports completion
 * to a PasswordSettingActivity. setPasswords loads the old password, the new password and the
 * session id into the request, and request() then sends it. The task is single-page, so
 * requestNext is empty and hasMore is false.
 */
package zj.health.zyyy.doctor.activitys.user.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.user.PasswordSettingActivity;
import zj.health.zyyy.doctor.activitys.user.model.UserModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.AesUtils;

public class PasswordSettingTask extends RequestCallBackAdapter<UserModel> implements ListPagerRequestListener<UserModel, UserModel> {

    private AppHttpRequest request;

    public PasswordSettingTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpRequest(activity, this);
        request.setApiName("api.doctor.charge.password");
    }

    /**
     * 设置密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @return
     */
    public PasswordSettingTask setPasswords(String oldPassword, String newPassword, String sessionId) {
        // Both passwords go through AesUtils.encrypt, while the session id is sent as given.
        request.add("password", AesUtils.encrypt(oldPassword));
        request.add("session_id", sessionId);
        request.add("new_password", AesUtils.encrypt(newPassword));
        return this;
    }


    @Override
    public int getDialogStyle() {
        return R.style.AppDialogTheme;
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
    public UserModel parseResponse(JSONObject response) {
        // The reply is not read: onPasswordSet receives a fresh UserModel whose fields are all
        // null.
        return new UserModel();
    }

    @Override
    public void onSuccess(UserModel result) {
        // The cast requires the target to be a PasswordSettingActivity.
        PasswordSettingActivity settingActivity = (PasswordSettingActivity) getTarget();
        settingActivity.onPasswordSet(result);
    }
}
