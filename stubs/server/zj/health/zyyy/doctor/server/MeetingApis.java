/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Video meetings, from meeting-data.json (meet_id, framer, title, content, start_time, end_time,
 * members, url_id = the video-meeting number, user_token = the framer's token to start it), and
 * the doctors that can be asked to one. A doctor sees the meetings he frames or is a member of.
 * meet_url is a page of this server under /meet.
 */
final class MeetingApis {

    private final HospitalServer server;
    private final JSONArray meetings;

    private MeetingApis(HospitalServer server, JSONArray meetings) {
        this.server = server;
        this.meetings = meetings;
    }

    static void register(HospitalServer server) {
        MeetingApis apis;
        try {
            apis = new MeetingApis(server, HospitalData.json("meeting-data.json").getJSONArray("meetings"));
        } catch (Exception e) {
            throw new IllegalStateException("meeting-data.json: " + e.getMessage(), e);
        }
        server.handle("api.meet.find.list", apis::list);
        server.handle("api.meet.create", apis::create);
        server.handle("api.meet.findById", apis::findById);
        server.handle("api.doctor.search.name", apis::searchDoctors);
        server.serve("/meet", NewsApis::files);
    }

    /** list = the signed-in doctor's meetings by start time, paged; keys as ListItemManageMeetingModel reads. */
    JSONObject list(ApiCall call) throws Exception {
        long me = call.userId();
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject meeting : HospitalData.each(meetings)) {
            if (isMine(meeting, me)) {
                list.add(item(meeting));
            }
        }
        list.sort((a, b) -> a.optString("start_time").compareTo(b.optString("start_time")));
        return new JSONObject().put("list", HospitalServer.page(list, call.params));
    }

    /**
     * params title, content, start_time, end_time ("yyyy-M-d H:m:ss") and userList ("id,id,"); the
     * signed-in doctor frames the new meeting. Answers the new meeting's keys at the top level.
     */
    JSONObject create(ApiCall call) throws Exception {
        long me = call.userId();
        String title = call.params.optString("title").trim();
        if (title.isEmpty()) {
            throw new ApiError(400, "请填写会议主题");
        }
        Date start = time(call.params.optString("start_time"));
        Date end = time(call.params.optString("end_time"));
        if (!end.after(start)) {
            throw new ApiError(400, "结束时间必须晚于开始时间");
        }
        JSONArray members = new JSONArray();
        for (String id : call.params.optString("userList").split(",")) {
            if (!id.trim().isEmpty()) {
                long userId = Long.parseLong(id.trim());
                if (server.data().doctorById(userId) == null) {
                    throw new ApiError(400, "没有这个医生：" + id);
                }
                if (userId != me && !HospitalData.contains(members, userId)) {
                    members.put(userId);
                }
            }
        }
        if (members.length() == 0) {
            throw new ApiError(400, "请选择参会人员");
        }
        long id = Math.max(7001, GroupApis.nextId(meetings, "meet_id"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONObject meeting = new JSONObject()
                .put("meet_id", id)
                .put("framer", me)
                .put("title", title)
                .put("content", call.params.optString("content"))
                .put("start_time", format.format(start))
                .put("end_time", format.format(end))
                .put("members", members)
                .put("url_id", "8612" + String.format("%06d", id))
                .put("user_token", UUID.randomUUID().toString().replace("-", ""));
        meetings.put(meeting);
        return item(meeting);
    }

    /**
     * params meet_id: is_framer ("1" for the signed-in doctor's own meeting) and meet, with the
     * members' names; the token to start it goes to the framer only.
     */
    JSONObject findById(ApiCall call) throws Exception {
        long me = call.userId();
        JSONObject meeting = meeting(call.params.optLong("meet_id"));
        if (meeting == null) {
            throw new ApiError(404, "会议不存在");
        }
        if (!isMine(meeting, me)) {
            throw new ApiError(403, "您不是这个会议的参会人员");
        }
        boolean framer = meeting.optLong("framer") == me;
        JSONArray users = new JSONArray();
        for (int i = 0; i < meeting.getJSONArray("members").length(); i++) {
            JSONObject doctor = server.data().doctorById(meeting.getJSONArray("members").getLong(i));
            users.put(new JSONObject().put("user_id", doctor.optString("user_id"))
                    .put("user_name", doctor.optString("real_name")));
        }
        JSONObject meet = item(meeting)
                .put("framer_name", server.data().doctorById(meeting.optLong("framer")).optString("real_name"))
                .put("url_id", meeting.optString("url_id"))
                .put("user_token", framer ? meeting.optString("user_token") : "")
                .put("user_list", users);
        return new JSONObject().put("is_framer", framer ? "1" : "0").put("meet", meet);
    }

    /** params real_name: list = the doctors whose name holds it, paged; keys as ListItemManageMeetingMenbersModel reads. */
    JSONObject searchDoctors(ApiCall call) throws Exception {
        call.doctor();
        String name = call.params.optString("real_name").trim();
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject doctor : HospitalData.each(server.data().doctors)) {
            if (doctor.optString("real_name").contains(name)) {
                list.add(new JSONObject().put("id", doctor.optLong("user_id"))
                        .put("name", doctor.optString("real_name"))
                        .put("dept_name", doctor.optString("department"))
                        .put("photo", doctor.optString("photo")));
            }
        }
        return new JSONObject().put("list", HospitalServer.page(list, call.params));
    }

    private JSONObject meeting(long id) {
        for (JSONObject meeting : HospitalData.each(meetings)) {
            if (meeting.optLong("meet_id") == id) {
                return meeting;
            }
        }
        return null;
    }

    private static boolean isMine(JSONObject meeting, long me) {
        return meeting.optLong("framer") == me || HospitalData.contains(meeting.optJSONArray("members"), me);
    }

    private static JSONObject item(JSONObject meeting) throws Exception {
        return new JSONObject()
                .put("meet_id", meeting.optLong("meet_id"))
                .put("title", meeting.optString("title"))
                .put("content", meeting.optString("content"))
                .put("start_time", meeting.optString("start_time"))
                .put("end_time", meeting.optString("end_time"))
                .put("meet_url", NewsApis.serve("/meet/" + meeting.optString("url_id") + ".html", ("<html><head>"
                        + "<meta charset=\"utf-8\"></head><body><h3>" + meeting.optString("title") + "</h3>会议号 "
                        + meeting.optString("url_id") + "</body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    private static Date time(String text) throws ApiError {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d H:m:ss");
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            throw new ApiError(400, "时间格式错误：" + text);
        }
    }
}
