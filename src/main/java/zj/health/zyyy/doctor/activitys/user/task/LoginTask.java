/*
 * Posts a login name and password to api.nbyy.doctor.login and turns the reply's obj member into a
 * UserModel for LoginActivity.onLoginSuccess. setCredentials must run before request(). Paging is
 * unused: requestNext does nothing and hasMore is false.
 */
package zj.health.zyyy.doctor.activitys.user.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.user.LoginActivity;
import zj.health.zyyy.doctor.activitys.user.model.UserModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.AesUtils;

public class LoginTask extends RequestCallBackAdapter<UserModel>
		implements ListPagerRequestListener<UserModel, UserModel> {

	private AppHttpRequest request;

	public LoginTask(Activity activity, Object listener) {
		super(activity,listener);
		request = new AppHttpRequest(activity, this);
		request.setApiName("api.nbyy.doctor.login");
	}

	public LoginTask setCredentials(String loginName, String password) {
		// The login name is sent under the check_number key. The password passes through
		// AesUtils.encrypt first and must not be null.
		request.add("check_number", loginName);
		request.add("password", AesUtils.encrypt(password.toString()));
		return this;
	}

	@Override
	public int getDialogStyle() {
		return 0;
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
		JSONObject data = response.optJSONObject("obj");
		return new UserModel(data);
	}

	@Override
	public void onSuccess(UserModel userData) {
		// A target that is not a LoginActivity is skipped without error.
		if(target instanceof LoginActivity){
			LoginActivity loginActivity = (LoginActivity) getTarget();
			loginActivity.onLoginSuccess(userData);
		}
	}

}
