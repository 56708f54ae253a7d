/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signed-in doctor's messages. A message's type: "1" instant message (from one doctor to one),
 * "2" message sent to several (seen by its sender), "3" discussion group, "5" notice, "6" system
 * message. A message a doctor deleted lists him in its deleted_by. Uploaded files and notice pages
 * are served under /news (and the other areas' pages and files, through {@link #serve}).
 */
final class NewsApis {

    /** Served files by path ("/news/...", "/report/...", "/pacs/...", "/meet/..."). */
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<String, byte[]>();

    private NewsApis() {
    }

    static void register(final HospitalServer server) {
        server.handle("api.contact.message.list.syn", call -> sync(server, call));
        server.handle("api.contact.message.list.delete", call -> delete(server, call));
        server.handle("api.contact.single.message.detail.syn", call -> conversation(server, call));
        server.handle("api.contact.single.send", call -> send(server, call));
        server.handle("api.contact.group.message.detail", call -> sentDetail(server, call));
        server.serve("/news", NewsApis::files);
    }

    /**
     * params time and optional type: list = the doctor's messages after time, oldest first; time =
     * the newest message's time (every later message is newer, see {@link #newTime}).
     */
    static JSONObject sync(HospitalServer server, ApiCall call) throws Exception {
        long me = call.userId();
        long since = call.params.optLong("time");
        String type = call.params.optString("type");
        long now = since;
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject message : HospitalData.each(server.data().messages)) {
            now = Math.max(now, message.optLong("time"));
            if (message.optLong("time") > since && (type.isEmpty() || type.equals(message.optString("type")))
                    && !HospitalData.contains(message.optJSONArray("deleted_by"), me)) {
                JSONObject item = newsItem(server.data(), message, me);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        list.sort((a, b) -> Long.compare(a.optLong("time"), b.optLong("time")));
        return new JSONObject().put("list", HospitalServer.page(list, call.params)).put("time", now);
    }

    /** params target and type: the doctor's messages of that list row are deleted for him. */
    static JSONObject delete(HospitalServer server, ApiCall call) throws Exception {
        long me = call.userId();
        boolean found = false;
        for (JSONObject message : HospitalData.each(server.data().messages)) {
            JSONObject item = newsItem(server.data(), message, me);
            if (item != null && item.optString("type").equals(call.params.optString("type"))
                    && item.optLong("target") == call.params.optLong("target")) {
                if (!message.has("deleted_by")) {
                    message.put("deleted_by", new JSONArray());
                }
                message.getJSONArray("deleted_by").put(me);
                found = true;
            }
        }
        if (!found) {
            throw new ApiError(404, "消息不存在");
        }
        return new JSONObject();
    }

    /** params target (a doctor): list = the conversation with him, oldest first, as InstantMessagingModel reads it. */
    static JSONObject conversation(HospitalServer server, ApiCall call) throws Exception {
        long me = call.userId();
        long peer = call.params.optLong("target");
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject message : HospitalData.each(server.data().messages)) {
            long from = message.optLong("from");
            long to = message.optJSONArray("to") == null ? 0 : message.getJSONArray("to").optLong(0);
            if ("1".equals(message.optString("type")) && (from == me && to == peer || from == peer && to == me)
                    && !HospitalData.contains(message.optJSONArray("deleted_by"), me)) {
                JSONObject sender = server.data().doctorById(from);
                list.add(new JSONObject().put("sender_id", from)
                        .put("sender_name", sender.optString("real_name"))
                        .put("sender_photo", sender.optString("photo"))
                        .put("content", message.optString("content"))
                        .put("msg_type", message.optString("msg_type", "1"))
                        .put("time", message.optLong("time"))
                        .put("date", date(message.optLong("time")))
                        .put("is_me", from == me ? "1" : "0")
                        .put("enable", "1"));
            }
        }
        list.sort((a, b) -> Long.compare(a.optLong("time"), b.optLong("time")));
        return new JSONObject().put("list", HospitalServer.page(list, call.params));
    }

    /**
     * params id (the doctor written to), msg_type ("1" text, "2" image, "3" voice) and content, or
     * file_count with the file: stores the message; a file is answered with its file_address.
     */
    static JSONObject send(HospitalServer server, ApiCall call) throws Exception {
        long me = call.userId();
        long to = call.params.optLong("id");
        String msgType = call.params.optString("msg_type");
        if (server.data().doctorById(to) == null) {
            throw new ApiError(404, "用户不存在");
        }
        JSONObject answer = new JSONObject();
        String content = call.params.optString("content");
        if (!"1".equals(msgType)) {
            if (call.files.isEmpty()) {
                throw new ApiError(400, "没有收到文件");
            }
            ApiCall.FilePart file = call.files.get(0);
            content = serve("/news/files/" + System.nanoTime() + "_" + file.fileName, file.content);
            answer.put("file_address", new JSONArray().put(content));
        } else if (content.trim().isEmpty()) {
            throw new ApiError(400, "消息内容不能为空");
        }
        JSONObject message = new JSONObject().put("id", GroupApis.nextId(server.data().messages, "id"))
                .put("type", "1").put("from", me).put("to", new JSONArray().put(to)).put("msg_type", msgType)
                .put("time", newTime(server.data())).put("content", content);
        server.data().messages.put(message);
        server.notifyMessage(to, message);
        return answer;
    }

    /** params target (a message the doctor sent to several): its text, date and receivers' names in list. */
    static JSONObject sentDetail(HospitalServer server, ApiCall call) throws Exception {
        long me = call.userId();
        for (JSONObject message : HospitalData.each(server.data().messages)) {
            if ("2".equals(message.optString("type")) && message.optLong("id") == call.params.optLong("target")
                    && message.optLong("from") == me) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                JSONArray to = message.getJSONArray("to");
                for (int i = 0; i < to.length(); i++) {
                    list.add(new JSONObject().put("accept_name", server.data().doctorById(to.optLong(i)).optString("real_name")));
                }
                return new JSONObject().put("name", server.data().doctorById(me).optString("real_name"))
                        .put("date", date(message.optLong("time"))).put("content", message.optString("content"))
                        .put("list", HospitalServer.page(list, call.params));
            }
        }
        throw new ApiError(404, "消息不存在");
    }

    /** A time after every stored message's, so that a sync from the last answered time finds it. */
    static long newTime(HospitalData data) {
        long time = System.currentTimeMillis();
        for (JSONObject message : HospitalData.each(data.messages)) {
            time = Math.max(time, message.optLong("time") + 1);
        }
        return time;
    }

    /** Serves content at path (under a prefix served by {@link #files}) on this server; returns its address. */
    static String serve(String path, byte[] content) throws IOException {
        FILES.put(path, content);
        return UpdateApis.address(path);
    }

    /** Answers a GET with the content served at its path, or 404. */
    static void files(HttpExchange exchange) throws IOException {
        UpdateApis.send(exchange, FILES.get(exchange.getRequestURI().getPath()), null);
    }

    /**
     * The message as doctor me sees it, with the keys ListItemNewsModel reads, or null when it is
     * not for me. target is the conversation: the other doctor ("1"), the message itself ("2"), the
     * group ("3"), the sender ("5") or 0 ("6"); accept_names names it. The app keeps one row per
     * id, so an instant or group message carries its conversation (target) as id, and a notice
     * the address of its page as content (the notice screen shows that page).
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
        String content = message.optString("content");
        if ("5".equals(type)) {
            content = serve("/news/notice/" + message.optLong("id") + ".html", ("<html><head><meta charset=\"utf-8\"></head><body>"
                    + content + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject()
                .put("id", "1".equals(type) || "3".equals(type) ? target : message.optLong("id"))
                .put("type", type)
                .put("target", target)
                .put("accept_names", names)
                .put("content", content)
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
