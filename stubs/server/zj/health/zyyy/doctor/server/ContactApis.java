/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in doctor's contacts, the doctor search and the phone books. Beside the doctors and
 * contacts of hospital-data.json, contact-data.json holds the hospital staff who have not
 * registered (staff), requests to be added (requests: id, from, to), the duty rooms and the
 * departments' numbers (name, tel). Contacts are mutual: adding or accepting links both doctors.
 */
final class ContactApis {

    private ContactApis() {
    }

    static void register(final HospitalServer server) {
        server.handle("api.contact.group.member.list.syn", call -> sync(server, call));
        final JSONObject data = HospitalData.json("contact-data.json");
        server.handle("api.contact.user.detail", call -> detail(server, data, call));
        server.handle("api.contact.user.add", call -> add(server, data, call));
        server.handle("api.contact.user.delete", call -> delete(server, call));
        server.handle("api.contact.dept.doctor.maybe.know", call -> maybeKnow(server, data, call));
        server.handle("api.contact.dept.doctor.search", call -> search(server, data, call));
        server.handle("api.get.duty.room.tel", call -> phoneBook(data.optJSONArray("duty_rooms"), call));
        server.handle("api.get.his.center.new", call -> phoneBook(data.optJSONArray("departments"), call));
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

    /** params id (a user id): model = the doctor or staff member, with relation to me. */
    static JSONObject detail(HospitalServer server, JSONObject data, ApiCall call) throws Exception {
        long me = call.userId();
        long id = call.params.optLong("id");
        JSONObject person = server.data().doctorById(id);
        String relation = contactOf(server, me, id) != null ? "1" : "2";
        if (person == null) {
            person = staff(data, id);
            relation = "0";
        }
        if (person == null) {
            throw new ApiError(404, "没有该医生");
        }
        return new JSONObject().put("model", new JSONObject()
                .put("user_id", id)
                .put("name", person.optString("real_name"))
                .put("mobile", person.optString("mobile"))
                .put("tel", person.optString("tel"))
                .put("job_num", person.optString("job_num"))
                .put("dept_name", person.optString("department"))
                .put("photo", person.optString("photo"))
                .put("relation", relation));
    }

    /** params id: a doctor's user id, or the id of his pending request to me (accepting it). */
    static JSONObject add(HospitalServer server, JSONObject data, ApiCall call) throws Exception {
        long me = call.userId();
        long id = call.params.optLong("id");
        JSONObject request = pendingRequest(server, data, me, id);
        long other = request != null ? request.optLong("from") : id;
        if (staff(data, other) != null) {
            throw new ApiError(400, "对方还没有注册，请短信邀请");
        }
        if (other == me || server.data().doctorById(other) == null) {
            throw new ApiError(404, "没有该医生");
        }
        link(server, me, other);
        link(server, other, me);
        return null;
    }

    /** params id (a contact's user id): removed from my contacts; the next sync lists it in listDel. */
    static JSONObject delete(HospitalServer server, ApiCall call) throws Exception {
        JSONObject contact = contactOf(server, call.userId(), call.params.optLong("id"));
        if (contact == null) {
            throw new ApiError(404, "该医生不是您的联系人");
        }
        contact.put("deleted_time", System.currentTimeMillis());
        return null;
    }

    /** list = the doctors of my department and those who asked to add me, a page at a time. */
    static JSONObject maybeKnow(HospitalServer server, JSONObject data, ApiCall call) throws Exception {
        JSONObject me = call.doctor();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject doctor : HospitalData.each(server.data().doctors)) {
            long id = doctor.optLong("user_id");
            if (id != me.optLong("user_id") && (doctor.optString("department").equals(me.optString("department"))
                    || requestFrom(server, data, me.optLong("user_id"), id) != null)) {
                rows.add(row(server, data, me.optLong("user_id"), doctor));
            }
        }
        return new JSONObject().put("list", HospitalServer.page(rows, call.params));
    }

    /** params name: list = the doctors and staff (not me) whose name holds it, a page at a time. */
    static JSONObject search(HospitalServer server, JSONObject data, ApiCall call) throws Exception {
        long me = call.userId();
        String name = call.params.optString("name");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONArray people : new JSONArray[] {server.data().doctors, data.optJSONArray("staff")}) {
            for (JSONObject person : HospitalData.each(people)) {
                if (person.optLong("user_id") != me && person.optString("real_name").contains(name)) {
                    rows.add(row(server, data, me, person));
                }
            }
        }
        return new JSONObject().put("list", HospitalServer.page(rows, call.params));
    }

    /** list = the phone book's entries (name, user_tel), for a signed-in doctor. */
    static JSONObject phoneBook(JSONArray book, ApiCall call) throws Exception {
        call.doctor();
        JSONArray list = new JSONArray();
        for (JSONObject entry : HospitalData.each(book)) {
            list.put(new JSONObject().put("name", entry.optString("name")).put("user_tel", entry.optString("tel")));
        }
        return new JSONObject().put("list", list);
    }

    /**
     * A search row as ListItemSearchUserModel reads it. state: "1" my contact, "2" asked to add me
     * (relationId = the request to accept), "0" anyone else (to add).
     */
    static JSONObject row(HospitalServer server, JSONObject data, long me, JSONObject person) throws Exception {
        long id = person.optLong("user_id");
        JSONObject request = requestFrom(server, data, me, id);
        String state = contactOf(server, me, id) != null ? "1" : request != null ? "2" : "0";
        return new JSONObject().put("id", id).put("name", person.optString("real_name")).put("state", state)
                .put("relationId", request == null ? "" : String.valueOf(request.optLong("id")));
    }

    /** The owner's (not deleted) contact entry for the user, or null. */
    static JSONObject contactOf(HospitalServer server, long owner, long userId) {
        for (JSONObject contact : HospitalData.each(server.data().contacts)) {
            if (contact.optLong("owner") == owner && contact.optLong("user_id") == userId
                    && !contact.has("deleted_time")) {
                return contact;
            }
        }
        return null;
    }

    /** Makes userId the owner's contact again (or anew) as of now. */
    static void link(HospitalServer server, long owner, long userId) throws Exception {
        for (JSONObject contact : HospitalData.each(server.data().contacts)) {
            if (contact.optLong("owner") == owner && contact.optLong("user_id") == userId) {
                contact.remove("deleted_time");
                contact.put("time", System.currentTimeMillis());
                return;
            }
        }
        server.data().contacts.put(new JSONObject().put("owner", owner).put("user_id", userId)
                .put("time", System.currentTimeMillis()));
    }

    /** The request of doctor from to me while he is not my contact, or null. */
    static JSONObject requestFrom(HospitalServer server, JSONObject data, long me, long from) {
        for (JSONObject request : HospitalData.each(data.optJSONArray("requests"))) {
            if (request.optLong("to") == me && request.optLong("from") == from && contactOf(server, me, from) == null) {
                return request;
            }
        }
        return null;
    }

    /** My pending request with this id, or null. */
    static JSONObject pendingRequest(HospitalServer server, JSONObject data, long me, long id) {
        for (JSONObject request : HospitalData.each(data.optJSONArray("requests"))) {
            if (request.optLong("id") == id) {
                return requestFrom(server, data, me, request.optLong("from"));
            }
        }
        return null;
    }

    static JSONObject staff(JSONObject data, long id) {
        for (JSONObject person : HospitalData.each(data.optJSONArray("staff"))) {
            if (person.optLong("user_id") == id) {
                return person;
            }
        }
        return null;
    }
}
