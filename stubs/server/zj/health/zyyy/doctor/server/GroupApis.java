/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in doctor's notice groups (group-data.json beside this class: owner, name, members)
 * and the discussion groups he belongs to (HospitalData.groups), their members, and what is sent
 * to them. A message to a notice group's members goes into HospitalData.messages as one "2" (seen
 * by its sender) and one notice "5" for each member, pushed to each and brought by their news
 * sync; an SMS is checked and accepted.
 */
final class GroupApis {

    private final HospitalServer server;
    /** The server data these groups belong to: a restarted server reloads them. */
    private HospitalData loadedFor;
    private JSONArray noticeGroups;

    private GroupApis(HospitalServer server) {
        this.server = server;
    }

    static void register(final HospitalServer server) {
        final GroupApis apis = new GroupApis(server);
        server.handle("api.contact.group.list", apis::noticeGroupList);
        server.handle("api.contact.group.add", apis::noticeGroupAdd);
        server.handle("api.contact.group.update", apis::noticeGroupUpdate);
        server.handle("api.contact.group.delete", apis::noticeGroupDelete);
        server.handle("api.contact.group.member.list", apis::noticeMemberList);
        server.handle("api.contact.ungroup.member.list", apis::noticeNonMemberList);
        server.handle("api.contact.group.member.add", call -> apis.noticeMembers(call, true));
        server.handle("api.contact.group.member.delete", call -> apis.noticeMembers(call, false));
        server.handle("api.contact.group.send", apis::send);
        server.handle("api.msg.send.msg.more.user", apis::sendSms);
        server.handle("api.contact.discussion.list", apis::discussionList);
        server.handle("api.contact.discussion.add", apis::discussionAdd);
        server.handle("api.contact.discussion.member.list", apis::discussionMemberList);
        server.handle("api.contact.undis.member.list", apis::discussionNonMemberList);
        server.handle("api.contact.discussion.member.add", apis::discussionMemberAdd);
        server.handle("api.contact.discussion.message.detail.syn", apis::discussionMessages);
    }

    // ---------------------------------------------------------------- notice groups

    /** list = the doctor's notice groups {id, name, count}. */
    JSONObject noticeGroupList(ApiCall call) throws Exception {
        long me = call.userId();
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject group : HospitalData.each(noticeGroups())) {
            if (group.optLong("owner") == me) {
                list.add(groupItem(group));
            }
        }
        return new JSONObject().put("list", HospitalServer.page(list, call.params));
    }

    /** params name: a new empty notice group of the doctor's. */
    JSONObject noticeGroupAdd(ApiCall call) throws Exception {
        long me = call.userId();
        JSONObject group = new JSONObject().put("id", nextId(noticeGroups(), "id")).put("owner", me)
                .put("name", name(call)).put("members", new JSONArray());
        noticeGroups.put(group);
        return new JSONObject().put("obj", groupItem(group));
    }

    /** params group_id, name: renames the group. */
    JSONObject noticeGroupUpdate(ApiCall call) throws Exception {
        JSONObject group = noticeGroup(call);
        group.put("name", name(call));
        return null;
    }

    /** params group_id: deletes the group. */
    JSONObject noticeGroupDelete(ApiCall call) throws Exception {
        JSONObject group = noticeGroup(call);
        for (int i = 0; i < noticeGroups.length(); i++) {
            if (noticeGroups.optJSONObject(i) == group) {
                noticeGroups.remove(i);
            }
        }
        return null;
    }

    /** params group_id: list = the group's members; without it, all the doctor's contacts. */
    JSONObject noticeMemberList(ApiCall call) throws Exception {
        List<Long> ids = contactIds(call.userId());
        if (call.params.has("group_id")) {
            ids.clear();
            JSONArray members = noticeGroup(call).optJSONArray("members");
            for (int i = 0; i < members.length(); i++) {
                ids.add(members.optLong(i));
            }
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (long id : ids) {
            list.add(ContactApis.contactItem(server.data().doctorById(id)));
        }
        return new JSONObject().put("list", HospitalServer.page(list, call.params));
    }

    /** params group_id: list = the doctor's contacts not in the group. */
    JSONObject noticeNonMemberList(ApiCall call) throws Exception {
        return nonMembers(call, noticeGroup(call).optJSONArray("members"));
    }

    /** params group_id, list (user ids): adds them to the group, or removes them. */
    JSONObject noticeMembers(ApiCall call, boolean add) throws Exception {
        JSONObject group = noticeGroup(call);
        JSONArray ids = ids(call);
        JSONArray members = new JSONArray();
        for (int i = 0; i < group.optJSONArray("members").length(); i++) {
            long id = group.optJSONArray("members").optLong(i);
            if (add || !HospitalData.contains(ids, id)) {
                members.put(id);
            }
        }
        for (int i = 0; add && i < ids.length(); i++) {
            if (!HospitalData.contains(members, ids.optLong(i))) {
                members.put(ids.optLong(i));
            }
        }
        group.put("members", members);
        return null;
    }

    /** params list (user ids), content: a message from the doctor to each of them. */
    JSONObject send(ApiCall call) throws Exception {
        long me = call.userId();
        JSONArray to = ids(call);
        String content = content(call);
        long now = System.currentTimeMillis();
        JSONArray messages = server.data().messages;
        messages.put(message(nextId(messages, "id"), "2", me, to, content, now));
        for (int i = 0; i < to.length(); i++) {
            JSONObject notice = message(nextId(messages, "id"), "5", me, new JSONArray().put(to.optLong(i)), content, now);
            messages.put(notice);
            server.notifyMessage(to.optLong(i), notice);
        }
        return null;
    }

    /** params receiver_model [{user_id, user_phone}], content: an SMS to each receiver. */
    JSONObject sendSms(ApiCall call) throws Exception {
        call.userId();
        JSONArray receivers = call.params.optJSONArray("receiver_model");
        if (receivers == null || receivers.length() == 0) {
            throw new ApiError(400, "请选择接收人");
        }
        content(call);
        return null;
    }

    // ---------------------------------------------------------------- discussion groups

    /** list = the discussion groups the doctor is a member of {id, name, count}. */
    JSONObject discussionList(ApiCall call) throws Exception {
        long me = call.userId();
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject group : HospitalData.each(server.data().groups)) {
            if (HospitalData.contains(group.optJSONArray("members"), me)) {
                list.add(groupItem(group));
            }
        }
        return new JSONObject().put("list", HospitalServer.page(list, call.params));
    }

    /** params list (user ids), name: a new discussion group of the doctor and them. */
    JSONObject discussionAdd(ApiCall call) throws Exception {
        long me = call.userId();
        String name = name(call);
        JSONArray members = new JSONArray().put(me);
        JSONArray ids = ids(call);
        for (int i = 0; i < ids.length(); i++) {
            if (!HospitalData.contains(members, ids.optLong(i))) {
                members.put(ids.optLong(i));
            }
        }
        JSONArray groups = server.data().groups;
        JSONObject group = new JSONObject().put("id", nextId(groups, "id")).put("name", name).put("members", members);
        groups.put(group);
        return new JSONObject().put("obj", groupItem(group));
    }

    /** params id: list = the group's members. */
    JSONObject discussionMemberList(ApiCall call) throws Exception {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray members = discussion(call).optJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            list.add(ContactApis.contactItem(server.data().doctorById(members.optLong(i))));
        }
        return new JSONObject().put("list", HospitalServer.page(list, call.params));
    }

    /** params id: list = the doctor's contacts not in the group. */
    JSONObject discussionNonMemberList(ApiCall call) throws Exception {
        return nonMembers(call, discussion(call).optJSONArray("members"));
    }

    /** params id, list (user ids): adds them to the group. */
    JSONObject discussionMemberAdd(ApiCall call) throws Exception {
        JSONArray members = discussion(call).optJSONArray("members");
        JSONArray ids = ids(call);
        for (int i = 0; i < ids.length(); i++) {
            if (!HospitalData.contains(members, ids.optLong(i))) {
                members.put(ids.optLong(i));
            }
        }
        return null;
    }

    /** params target (the group): list = its messages, oldest first, as InstantMessagingModel reads them. */
    JSONObject discussionMessages(ApiCall call) throws Exception {
        long me = call.userId();
        long target = call.params.optLong("target");
        JSONObject group = server.data().group(target);
        if (group == null || !HospitalData.contains(group.optJSONArray("members"), me)) {
            throw new ApiError(404, "讨论组不存在");
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject message : HospitalData.each(server.data().messages)) {
            if ("3".equals(message.optString("type")) && message.optLong("group") == target) {
                JSONObject sender = server.data().doctorById(message.optLong("from"));
                long time = message.optLong("time");
                list.add(new JSONObject()
                        .put("sender_id", message.optLong("from"))
                        .put("sender_name", sender == null ? "" : sender.optString("real_name"))
                        .put("sender_photo", sender == null ? "" : sender.optString("photo"))
                        .put("content", message.optString("content"))
                        .put("msg_type", message.optString("msg_type", "1"))
                        .put("time", time)
                        .put("date", NewsApis.date(time))
                        .put("is_me", message.optLong("from") == me ? "1" : "0")
                        .put("enable", "0"));
            }
        }
        list.sort((a, b) -> Long.compare(a.optLong("time"), b.optLong("time")));
        return new JSONObject().put("list", HospitalServer.page(list, call.params));
    }

    // ---------------------------------------------------------------- helpers

    /** The notice groups of the current server data, loaded afresh after each server start. */
    private JSONArray noticeGroups() throws Exception {
        if (loadedFor != server.data()) {
            noticeGroups = HospitalData.json("group-data.json").getJSONArray("notice_groups");
            loadedFor = server.data();
        }
        return noticeGroups;
    }

    /** The signed-in doctor's notice group of params group_id. */
    private JSONObject noticeGroup(ApiCall call) throws Exception {
        long me = call.userId();
        for (JSONObject group : HospitalData.each(noticeGroups())) {
            if (group.optLong("id") == call.params.optLong("group_id") && group.optLong("owner") == me) {
                return group;
            }
        }
        throw new ApiError(404, "通知组不存在");
    }

    /** The discussion group of params id, of which the signed-in doctor is a member. */
    private JSONObject discussion(ApiCall call) throws Exception {
        JSONObject group = server.data().group(call.params.optLong("id"));
        if (group == null || !HospitalData.contains(group.optJSONArray("members"), call.userId())) {
            throw new ApiError(404, "讨论组不存在");
        }
        return group;
    }

    private JSONObject nonMembers(ApiCall call, JSONArray members) throws Exception {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (long id : contactIds(call.userId())) {
            if (!HospitalData.contains(members, id)) {
                list.add(ContactApis.contactItem(server.data().doctorById(id)));
            }
        }
        return new JSONObject().put("list", HospitalServer.page(list, call.params));
    }

    /** The user ids of the doctor's contacts that are not deleted. */
    private List<Long> contactIds(long me) {
        List<Long> ids = new ArrayList<Long>();
        for (JSONObject contact : HospitalData.each(server.data().contacts)) {
            if (contact.optLong("owner") == me && !contact.has("deleted_time")) {
                ids.add(contact.optLong("user_id"));
            }
        }
        return ids;
    }

    private static JSONObject groupItem(JSONObject group) throws Exception {
        return new JSONObject().put("id", group.optLong("id")).put("name", group.optString("name"))
                .put("count", group.optJSONArray("members").length());
    }

    private static JSONObject message(long id, String type, long from, JSONArray to, String content, long time)
            throws Exception {
        return new JSONObject().put("id", id).put("type", type).put("from", from).put("to", to)
                .put("msg_type", "1").put("time", time).put("content", content);
    }

    private static String name(ApiCall call) throws ApiError {
        String name = call.params.optString("name").trim();
        if (name.isEmpty()) {
            throw new ApiError(400, "请输入名称");
        }
        if (name.length() >= 15) {
            throw new ApiError(400, "名称不能超过14个字");
        }
        return name;
    }

    private static String content(ApiCall call) throws ApiError {
        String content = call.params.optString("content").trim();
        if (content.isEmpty()) {
            throw new ApiError(400, "请输入内容");
        }
        return content;
    }

    private static JSONArray ids(ApiCall call) throws ApiError {
        JSONArray ids = call.params.optJSONArray("list");
        if (ids == null || ids.length() == 0) {
            throw new ApiError(400, "请选择成员");
        }
        return ids;
    }

    /** One more than the highest key (an id) of the items, 1 for none. */
    static long nextId(JSONArray items, String key) {
        long max = 0;
        for (JSONObject item : HospitalData.each(items)) {
            max = Math.max(max, item.optLong(key));
        }
        return max + 1;
    }
}
