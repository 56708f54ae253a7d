/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zj.health.zyyy.doctor.util.AesUtils;

/**
 * The signed-in doctor's patients (patient-data.json beside this class): in-hospital and
 * discharged patients, their doctor's orders, lab reports (assays) with items and exam reports
 * (checks), whose PDF files and PACS pages the server serves for download; and the doctors' lock
 * patterns, kept AES-encrypted as the app sends them.
 */
final class PatientApis {

    private final Map<Long, String> locks = new HashMap<Long, String>();

    private JSONObject data;

    /** The server data this was loaded with. */
    private HospitalData loadedWith;

    /** This, with patient-data.json loaded afresh (changes forgotten) at each start of the server. */
    private PatientApis on(HospitalServer server) throws Exception {
        if (loadedWith != server.data()) {
            data = HospitalData.json("patient-data.json");
            locks.clear();
            for (JSONObject lock : HospitalData.each(data.getJSONArray("locks"))) {
                locks.put(lock.getLong("user_id"), AesUtils.encrypt(lock.getString("pattern")));
            }
            loadedWith = server.data();
        }
        return this;
    }

    static void register(final HospitalServer server) {
        final PatientApis apis = new PatientApis();
        server.handle("api.patient.list", call -> apis.on(server).patients(call, false));
        server.handle("api.patient.history.list", call -> apis.on(server).patients(call, true));
        server.handle("api.advice.list", call -> apis.on(server).advices(call));
        server.handle("api.assay.report.list", call -> apis.on(server).reports(call, "assays", "entry_time"));
        server.handle("api.check.report.list", call -> apis.on(server).reports(call, "checks", "apply_time"));
        server.handle("api.assay.report.detail", call -> apis.on(server).assayDetail(call));
        server.handle("api.check.report.detail", call -> apis.on(server).checkDetail(call));
        server.handle("api.check.report.geturl", call -> apis.on(server).pacsUrl(call));
        server.handle("api.doctor.gesture.set", call -> apis.on(server).setLock(server, call));
        server.handle("api.doctor.gesture.check", call -> apis.on(server).checkLock(call));
        for (String path : new String[] {"/report", "/pacs"}) {
            server.serve(path, NewsApis::files);
        }
    }

    /**
     * The doctor's patients, in hospital (no end_date) or discharged; params patient_name and
     * admission_id (parts of them), start_date (admitted on or after) and end_date (discharged on
     * or before), each optional. Answers list, paged.
     */
    JSONObject patients(ApiCall call, boolean discharged) throws Exception {
        long me = call.userId();
        JSONObject p = call.params;
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject patient : HospitalData.each(data.getJSONArray("patients"))) {
            if (patient.optLong("doctor") == me && patient.optString("end_date").isEmpty() != discharged
                    && patient.optString("name").contains(p.optString("patient_name"))
                    && patient.optString("admission_id").contains(p.optString("admission_id"))
                    && patient.optString("start_date").compareTo(p.optString("start_date")) >= 0
                    && (p.optString("end_date").isEmpty()
                    || patient.optString("end_date").compareTo(p.optString("end_date")) <= 0)) {
                list.add(patient);
            }
        }
        return new JSONObject().put("list", HospitalServer.page(list, p));
    }

    /** The doctor's patient with this admission number; anyone else's is refused. */
    private JSONObject patient(ApiCall call, String admissionId) throws Exception {
        for (JSONObject patient : HospitalData.each(data.getJSONArray("patients"))) {
            if (patient.optString("admission_id").equals(admissionId) && patient.optLong("doctor") == call.userId()) {
                return patient;
            }
        }
        throw new ApiError(403, "无权查看该患者");
    }

    /** params admission_id, type (1 standing, 2 one-off) and status: list = the order groups, paged. */
    JSONObject advices(ApiCall call) throws Exception {
        JSONObject p = call.params;
        patient(call, p.optString("admission_id"));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject group : HospitalData.each(data.getJSONArray("advices"))) {
            if (group.optString("admission_id").equals(p.optString("admission_id"))
                    && group.optString("type").equals(p.optString("type"))
                    && group.optString("status").equals(p.optString("status"))) {
                list.add(group);
            }
        }
        return new JSONObject().put("list", HospitalServer.page(list, p));
    }

    /**
     * The reports of one patient: query_type ZYH with the admission number as query_value (the
     * patient must be the doctor's), dated within start_date and end_date when given. list, paged.
     */
    JSONObject reports(ApiCall call, String kind, String dateKey) throws Exception {
        JSONObject p = call.params;
        if (!"ZYH".equals(p.optString("query_type"))) {
            throw new ApiError(400, "不支持的查询方式");
        }
        patient(call, p.optString("query_value"));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject report : HospitalData.each(data.getJSONArray(kind))) {
            String date = report.optString(dateKey);
            if (report.optString("admission_id").equals(p.optString("query_value"))
                    && date.compareTo(p.optString("start_date")) >= 0
                    && (p.optString("end_date").isEmpty() || date.compareTo(p.optString("end_date")) <= 0)) {
                list.add(report);
            }
        }
        return new JSONObject().put("list", HospitalServer.page(list, p));
    }

    /** The report whose number (key) is query_value with query_type BGDH, of the doctor's patient. */
    private JSONObject report(ApiCall call, String kind, String key) throws Exception {
        if ("BGDH".equals(call.params.optString("query_type"))) {
            for (JSONObject report : HospitalData.each(data.getJSONArray(kind))) {
                if (report.optString(key).equals(call.params.optString("query_value"))) {
                    patient(call, report.optString("admission_id"));
                    return report;
                }
            }
        }
        throw new ApiError(404, "报告不存在");
    }

    /** model = the lab report with its items as list. */
    JSONObject assayDetail(ApiCall call) throws Exception {
        JSONObject report = report(call, "assays", "report_no");
        return new JSONObject().put("model", new JSONObject(report.toString()).put("list", report.getJSONArray("items")));
    }

    /** model = the exam report; weburl = where its PDF is served when it has one. */
    JSONObject checkDetail(ApiCall call) throws Exception {
        JSONObject report = report(call, "checks", "check_no");
        JSONObject model = new JSONObject(report.toString()).put("weburl", "");
        if (report.optBoolean("file")) {
            String pdf = "%PDF-1.4\n% " + report.getString("item_name") + " " + report.getString("diagnostic_sum") + "\n%%EOF\n";
            model.put("weburl", NewsApis.serve("/report/" + report.getString("check_no") + ".pdf",
                    pdf.getBytes(StandardCharsets.UTF_8)));
        }
        return new JSONObject().put("model", model);
    }

    /** model.url = the page of the exam's PACS images; an exam without images is refused. */
    JSONObject pacsUrl(ApiCall call) throws Exception {
        JSONObject report = report(call, "checks", "check_no");
        if (!report.optBoolean("pacs")) {
            throw new ApiError(404, "该检查暂无影像");
        }
        String url = NewsApis.serve("/pacs/" + report.getString("check_no") + ".html",
                ("<html><body><h3>" + report.getString("item_name") + "</h3></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
        return new JSONObject().put("model", new JSONObject().put("url", url));
    }

    /**
     * params type 0 (create) or 1 (change, password = the current pattern) and new_password. The
     * doctor's sign becomes "1", as the next sign-in reports it.
     */
    JSONObject setLock(HospitalServer server, ApiCall call) throws Exception {
        long me = call.userId();
        if (call.params.optInt("type") == 1 && !call.params.optString("password").equals(locks.get(me))) {
            throw new ApiError(400, "原手势密码错误");
        }
        locks.put(me, call.params.getString("new_password"));
        server.data().doctorById(me).put("sign", "1");
        return new JSONObject().put("msg", "");
    }

    /** params password: refused unless it is the doctor's pattern. */
    JSONObject checkLock(ApiCall call) throws Exception {
        String lock = locks.get(call.userId());
        if (lock == null || !lock.equals(call.params.optString("password"))) {
            throw new ApiError(400, "手势密码错误");
        }
        return new JSONObject();
    }
}
