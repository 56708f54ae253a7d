/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONObject;

import java.util.UUID;

import zj.health.zyyy.doctor.util.AesUtils;

/** The doctor's own account: login. */
final class UserApis {

    private UserApis() {
    }

    static void register(final HospitalServer server) {
        server.handle("api.nbyy.doctor.login", call -> login(server, call));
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
}
