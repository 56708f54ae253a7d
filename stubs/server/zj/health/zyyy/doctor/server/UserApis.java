/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import zj.health.zyyy.doctor.util.AesUtils;

/**
 * The doctor's own account: login, password by SMS (kept in the doctor's sms), password change,
 * avatar upload (served under /photo), feedback (kept in the doctor's feedback) and logout.
 */
final class UserApis {

    private UserApis() {
    }

    static void register(final HospitalServer server) {
        server.handle("api.nbyy.doctor.login", call -> login(server, call));
        server.handle("api.doctor.get.pwd", call -> getPassword(server, call));
        server.handle("api.doctor.charge.password", UserApis::changePassword);
        server.handle("api.doctor.login.out", call -> {
            call.doctor();
            server.closeSession(call.sessionId);
            return null;
        });
        server.handle("api.doctor.feedback", call -> {
            call.doctor().append("feedback", new JSONObject().put("question", call.params.optString("question"))
                    .put("name", call.params.optString("name")).put("time", System.currentTimeMillis()));
            return null;
        });
        final Map<String, byte[]> photos = new ConcurrentHashMap<String, byte[]>();
        server.handle("api.doctor.upload.photo", call -> uploadPhoto(photos, call));
        server.serve("/photo", exchange -> UpdateApis.send(exchange, photos.get(exchange.getRequestURI().getPath()), "image/jpeg"));
    }

    /**
     * params check_number (the login name) and password (AesUtils.encrypt of the plain one); opens
     * a session and answers obj with the doctor's profile.
     */
    static JSONObject login(HospitalServer server, ApiCall call) throws Exception {
        JSONObject doctor = server.data().doctorByLoginName(call.params.optString("check_number"));
        String password = call.params.optString("password");
        if (doctor == null || !AesUtils.encrypt(doctor.optString("password")).equals(password)) {
            throw new ApiError(400, "用户名或密码错误");
        }
        JSONObject obj = new JSONObject()
                .put("session_id", server.openSession(doctor))
                .put("login_name", doctor.optString("login_name"))
                .put("login_password", password)
                .put("department", doctor.optString("department"))
                .put("real_name", doctor.optString("real_name"))
                .put("user_id", doctor.optString("user_id"))
                .put("photo", doctor.optString("photo"))
                .put("skill", doctor.optString("skill"))
                .put("pwdsession", UUID.randomUUID().toString().replace("-", ""))
                .put("sign", doctor.optString("sign", "0"));
        return new JSONObject().put("obj", obj);
    }

    /** params login_name: sends the doctor's password by SMS to his mobile. */
    static JSONObject getPassword(HospitalServer server, ApiCall call) throws Exception {
        JSONObject doctor = server.data().doctorByLoginName(call.params.optString("login_name"));
        if (doctor == null) {
            throw new ApiError(400, "用户名不存在");
        }
        doctor.append("sms", new JSONObject().put("mobile", doctor.optString("mobile"))
                .put("text", "您的登录密码是" + doctor.optString("password")));
        return null;
    }

    /** params password (the current one or the code sent by SMS) and new_password, both encrypted. */
    static JSONObject changePassword(ApiCall call) throws Exception {
        JSONObject doctor = call.doctor();
        if (!AesUtils.encrypt(doctor.optString("password")).equals(call.params.optString("password"))) {
            throw new ApiError(400, "原密码错误");
        }
        String password = AesUtils.decrypt(AesUtils.APP_KEY, call.params.optString("new_password"));
        if (password == null || password.isEmpty()) {
            throw new ApiError(400, "新密码不能为空");
        }
        doctor.put("password", password);
        return null;
    }

    /** The uploaded image becomes the doctor's photo; answers its address. */
    static JSONObject uploadPhoto(Map<String, byte[]> photos, ApiCall call) throws Exception {
        JSONObject doctor = call.doctor();
        if (call.files.isEmpty()) {
            throw new ApiError(400, "没有收到图片");
        }
        String path = "/photo/" + doctor.optString("user_id") + "_" + System.nanoTime() + ".jpg";
        photos.put(path, call.files.get(0).content);
        doctor.put("photo", UpdateApis.address(path));
        return new JSONObject().put("photo", doctor.optString("photo"));
    }
}
