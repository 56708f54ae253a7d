/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's data, loaded from hospital-data.json (class path beside this class, else the file
 * under stubs/server): doctors, each doctor's contacts (owner, user_id, time, deleted_time),
 * discussion groups and messages (type, from, to or group, content, msg_type, time). Handlers read
 * and change these arrays in place.
 */
public final class HospitalData {

    /** Where the data files lie, relative to the project root (read when not on the class path). */
    static final String DIR = "stubs/server/zj/health/zyyy/doctor/server/";

    public final JSONArray doctors;
    public final JSONArray contacts;
    public final JSONArray groups;
    public final JSONArray messages;

    private HospitalData(JSONObject json) {
        doctors = json.optJSONArray("doctors");
        contacts = json.optJSONArray("contacts");
        groups = json.optJSONArray("groups");
        messages = json.optJSONArray("messages");
    }

    static HospitalData load() {
        return new HospitalData(json("hospital-data.json"));
    }

    /** The JSON data file of this name beside this class (class path, else the file under DIR). */
    static JSONObject json(String name) {
        InputStream resource = HospitalData.class.getResourceAsStream(name);
        try (InputStream in = resource != null ? resource : new FileInputStream(DIR + name)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException(name + ": " + e.getMessage(), e);
        }
    }

    /** The objects of a JSON array, for for-each loops. */
    public static List<JSONObject> each(JSONArray array) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    /** Whether the array holds this number. */
    public static boolean contains(JSONArray array, long value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optLong(i) == value) {
                return true;
            }
        }
        return false;
    }

    public JSONObject doctorByLoginName(String loginName) {
        for (JSONObject doctor : each(doctors)) {
            if (doctor.optString("login_name").equals(loginName)) {
                return doctor;
            }
        }
        return null;
    }

    public JSONObject doctorById(long userId) {
        for (JSONObject doctor : each(doctors)) {
            if (doctor.optLong("user_id") == userId) {
                return doctor;
            }
        }
        return null;
    }

    public JSONObject group(long id) {
        for (JSONObject group : each(groups)) {
            if (group.optLong("id") == id) {
                return group;
            }
        }
        return null;
    }
}
