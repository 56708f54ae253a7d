/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The signed-in doctor's messages. A message's type: "1" instant message (from one doctor to one),
 * "2" message sent to several (seen by its sender), "3" discussion group, "5" notice, "6" system
 * message.
 */
final class NewsApis {

    private NewsApis() {
    }

    static void register(final HospitalServer server) {
        server.handle("api.contact.message.list.syn", call -> sync(server, call));
    }

    /** params time and optional type: list = the doctor's messages after time, oldest first; time = now. */
    static JSONObject sync(HospitalServer server, ApiCall call) throws Exception {
        long me = call.userId();
        long since = call.params.optLong("time");
        String type = call.params.optString("type");
        long now = System.currentTimeMillis();
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject message : HospitalData.each(server.data().messages)) {
            if (message.optLong("time") > since && (type.isEmpty() || type.equals(message.optString("type")))) {
                JSONObject item = newsItem(server.data(), message, me);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        list.sort((a, b) -> Long.compare(a.optLong("time"), b.optLong("time")));
        return new JSONObject().put("list", HospitalServer.page(list, call.params)).put("time", now);
    }

    /**
     * The message as doctor me sees it, with the keys ListItemNewsModel reads, or null when it is
     * not for me. target is the conversation: the other doctor ("1"), the message itself ("2"), the
     * group ("3"), the sender ("5") or 0 ("6"); accept_names names it.
     */
    static JSONObject newsItem(HospitalData data, JSONObject message, long me) throws Exception {
        String type = message.optString("type");
        long from = message.optLong("from");
        JSONArray to = message.optJSONArray("to");
        JSONObject sender = data.doctorById(from);
        long target;
        String names;
        String photo;
        if ("1".equals(type)) {
            if (from != me && !HospitalData.contains(to, me)) {
                return null;
            }
            JSONObject peer = from == me ? data.doctorById(to.optLong(0)) : sender;
            target = peer.optLong("user_id");
            names = peer.optString("real_name");
            photo = peer.optString("photo");
        } else if ("2".equals(type)) {
            if (from != me) {
                return null;
            }
            StringBuilder receivers = new StringBuilder();
            for (int i = 0; i < to.length(); i++) {
                receivers.append(i == 0 ? "" : ",").append(data.doctorById(to.optLong(i)).optString("real_name"));
            }
            target = message.optLong("id");
            names = receivers.toString();
            photo = sender.optString("photo");
        } else if ("3".equals(type)) {
            JSONObject group = data.group(message.optLong("group"));
            if (group == null || !HospitalData.contains(group.optJSONArray("members"), me)) {
                return null;
            }
            target = group.optLong("id");
            names = group.optString("name");
            photo = sender == null ? "" : sender.optString("photo");
        } else if ("5".equals(type) || "6".equals(type)) {
            if (!HospitalData.contains(to, me)) {
                return null;
            }
            target = sender == null ? 0 : from;
            names = sender == null ? "系统消息" : sender.optString("real_name");
            photo = sender == null ? "" : sender.optString("photo");
        } else {
            return null;
        }
        long time = message.optLong("time");
        return new JSONObject()
                .put("id", message.optLong("id"))
                .put("type", type)
                .put("target", target)
                .put("accept_names", names)
                .put("content", message.optString("content"))
                .put("msg_type", message.optString("msg_type", "1"))
                .put("status", message.optString("status", "0"))
                .put("time", time)
                .put("date", date(time))
                .put("photo", photo)
                .put("is_me", from == me ? "1" : "0")
                .put("enable", "1");
    }

    /** The time as the hospital shows it, in Beijing time. */
    static String date(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(time));
    }
}
