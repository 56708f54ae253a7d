/*
 * Holds one signed-in user's profile, read key by key from a JSON object or left empty, and copies
 * it into AppConfig so the login outlives this object. LoginTask builds it from the reply's obj
 * member.
 */
package zj.health.zyyy.doctor.activitys.user.model;

import android.content.Context;

import org.json.JSONObject;

import zj.health.zyyy.doctor.AppConfig;

public class UserModel {

    public String loginName;
    public String loginPassword;
    public String department;
    public String realName;
    public String userId;
    public String sessionId;
    public String pwdSession;
    public String photo;
    public String skill;
    public String sign;

    /**
     * optString gives an empty string for a missing key, so absent fields become "" rather than
     * null; data itself must not be null.
     */
    public UserModel(JSONObject data) {
        sessionId = data.optString("session_id");
        loginName = data.optString("login_name");
        loginPassword = data.optString("login_password");
        department = data.optString("department");
        realName = data.optString("real_name");
        userId = data.optString("user_id");
        photo = data.optString("photo");
        skill = data.optString("skill");
        pwdSession = data.optString("pwdsession");
        sign = data.optString("sign");
    }

    public UserModel() {
    }

    /**
     * 保存用户信息
     *
     * @param context
     */
    public void saveToConfig(Context context) {
        // pwdSession is stored under pwd_session and sign under check_psw, keys that differ from
        // the JSON ones they came from, and login_status is set to 1.
        AppConfig appConfig = AppConfig.getInstance(context);
        appConfig.put("login_password", loginPassword);
        appConfig.put("department", department);
        appConfig.put("user_id", userId);
        appConfig.put("login_name", loginName);
        appConfig.put("real_name", realName);
        appConfig.put("session_id", sessionId);
        appConfig.put("pwd_session", pwdSession);
        appConfig.put("skill", skill);
        appConfig.put("photo", photo);
        appConfig.put("login_status", "1");
        appConfig.put("check_psw", sign);
    }

}
