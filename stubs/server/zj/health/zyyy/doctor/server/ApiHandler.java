/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONObject;

/** Serves one api_name: returns the payload keys of the answer (code is added), or throws ApiError. */
public interface ApiHandler {

    JSONObject handle(ApiCall call) throws Exception;
}
