/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The drug handbook, read-only, from drug-data.json beside this class: classes (id, name, class_id =
 * the top class, parent = the class it sits in, 0 for a top class) and drugs (id, name, class_id,
 * parent, and the eight text sections the detail screen shows). Every call needs a session.
 */
final class DrugApis {

    private final JSONObject data;

    private DrugApis(JSONObject data) {
        this.data = data;
    }

    static void register(final HospitalServer server) {
        DrugApis drugs = new DrugApis(HospitalData.json("drug-data.json"));
        server.handle("api.drug.first.list", drugs::firstList);
        server.handle("api.drug.second.list", drugs::secondList);
        server.handle("api.drug.search", drugs::search);
        server.handle("api.drug.detail", drugs::detail);
    }

    /** list = one page of the top classes (id, name). */
    JSONObject firstList(ApiCall call) throws Exception {
        call.doctor();
        return new JSONObject().put("list", HospitalServer.page(rows("classes", 0, 0), call.params));
    }

    /**
     * params class_id (the top class) and relation_id (the class whose rows are asked for): list =
     * one page of its sub-classes with flag 0, or, when it has none, of its drugs with flag 1.
     */
    JSONObject secondList(ApiCall call) throws Exception {
        call.doctor();
        long classId = call.params.optLong("class_id");
        long relationId = call.params.optLong("relation_id");
        if (find("classes", relationId) == null) {
            throw new ApiError(404, "药品分类不存在");
        }
        List<JSONObject> rows = rows("classes", classId, relationId);
        int flag = 0;
        if (rows.isEmpty()) {
            rows = rows("drugs", classId, relationId);
            flag = 1;
        }
        return new JSONObject().put("list", HospitalServer.page(rows, call.params)).put("flag", flag);
    }

    /** params keyword: list = one page of the drugs whose name holds it (all drugs for an empty one). */
    JSONObject search(ApiCall call) throws Exception {
        call.doctor();
        String keyword = call.params.optString("keyword").trim();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject drug : HospitalData.each(data.getJSONArray("drugs"))) {
            if (drug.optString("name").contains(keyword)) {
                rows.add(row(drug));
            }
        }
        return new JSONObject().put("list", HospitalServer.page(rows, call.params));
    }

    /** params id: drug = the drug with its eight text sections. */
    JSONObject detail(ApiCall call) throws Exception {
        call.doctor();
        JSONObject drug = find("drugs", call.params.optLong("id"));
        if (drug == null) {
            throw new ApiError(404, "药品不存在");
        }
        return new JSONObject().put("drug", new JSONObject(drug.toString()));
    }

    /** The rows (id, name) of kind in the top class classId under parent; classId 0 for any. */
    private List<JSONObject> rows(String kind, long classId, long parent) throws Exception {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject item : HospitalData.each(data.getJSONArray(kind))) {
            if (item.optLong("parent") == parent && (classId == 0 || item.optLong("class_id") == classId)) {
                rows.add(row(item));
            }
        }
        return rows;
    }

    private static JSONObject row(JSONObject item) throws Exception {
        return new JSONObject().put("id", item.optLong("id")).put("name", item.optString("name"));
    }

    private JSONObject find(String kind, long id) {
        JSONArray items = data.optJSONArray(kind);
        for (int i = 0; i < items.length(); i++) {
            if (items.optJSONObject(i).optLong("id") == id) {
                return items.optJSONObject(i);
            }
        }
        return null;
    }
}
