/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The signed-in doctor's contacts. */
final class ContactApis {

    private ContactApis() {
    }

    static void register(final HospitalServer server) {
        server.handle("api.contact.group.member.list.syn", call -> sync(server, call));
    }

    /**
     * params time: listAdd = contacts added or changed after it, listDel = ids of contacts deleted
     * after it, time = now (the next sync point).
     */
    static JSONObject sync(HospitalServer server, ApiCall call) throws Exception {
        long me = call.userId();
        long since = call.params.optLong("time");
        long now = System.currentTimeMillis();
        List<JSONObject> added = new ArrayList<JSONObject>();
        JSONArray deleted = new JSONArray();
        for (JSONObject contact : HospitalData.each(server.data().contacts)) {
            if (contact.optLong("owner") != me) {
                continue;
            }
            if (contact.has("deleted_time")) {
                if (contact.optLong("deleted_time") > since) {
                    deleted.put(contact.optLong("user_id"));
                }
            } else if (contact.optLong("time") > since) {
                added.add(contactItem(server.data().doctorById(contact.optLong("user_id"))));
            }
        }
        return new JSONObject().put("listAdd", HospitalServer.page(added, call.params))
                .put("listDel", deleted).put("time", now);
    }

    /** A contact as ListItemContactModel reads it; its id is the contact's user id. */
    static JSONObject contactItem(JSONObject doctor) throws Exception {
        return new JSONObject()
                .put("id", doctor.optLong("user_id"))
                .put("user_id", doctor.optLong("user_id"))
                .put("name", doctor.optString("real_name"))
                .put("dept_name", doctor.optString("department"))
                .put("job_num", doctor.optString("job_num"))
                .put("user_phone", doctor.optString("mobile"))
                .put("user_tel", doctor.optString("tel"))
                .put("name_letter", doctor.optString("name_letter"))
                .put("photo", doctor.optString("photo"));
    }
}
