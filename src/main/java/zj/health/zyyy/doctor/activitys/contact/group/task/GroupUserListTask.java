/*
 * Loads the members of one group from the "api.contact.discussion.member.list" endpoint and hands
 * them to a GroupListUserActivity. The constructor sets up one AppHttpPageRequest with this task
 * as its callback and a page size of Integer.MAX_VALUE. setGroupId adds the group id to that
 * request, and request then fetches the first page. parseResponse turns the reply's "list" array
 * into ListItemContactModel items, and onSuccess passes them to the activity's showUsers.
 */
package zj.health.zyyy.doctor.activitys.contact.group.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.GroupListUserActivity;
import zj.health.zyyy.doctor.model.ListItemContactModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class GroupUserListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Public and not final; the constructor reads whatever name it holds when each task is built.
     */
    public static String memberListApi = "api.contact.discussion.member.list";
    private AppHttpPageRequest request;

    @Override
    public Object parseResponse(JSONObject json) {
        // The list returned here is the object that onSuccess receives and casts back to
        // ArrayList.
        return parseData(json);
    }

    @Override
    public void onSuccess(Object data) {
        showList((ArrayList) data);
    }

    public GroupUserListTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpPageRequest(activity, this);
        request.setApiName(memberListApi);
        request.setPageSize(Integer.MAX_VALUE);
    }

    /**
     * The group is sent as "id". Call this before request. It returns this so it can be
     * chained, as GroupListUserActivity does.
     */
    public GroupUserListTask setGroupId(long id) {
        request.add("id", id);
        return this;
    }

    @Override
    public void request() {
        request.requestFirstPage();
    }

    @Override
    public void requestNext() {
        // requestNext reuses the same request object, so the "id" added by setGroupId is still
        // part of it.
        request.request();
    }

    @Override
    public boolean hasMore() {
        return request.hasMore();
    }

    /**
     * The target must be a GroupListUserActivity, or this cast throws ClassCastException.
     */
    public void showList(ArrayList data) {
        ((GroupListUserActivity) getTarget()).showUsers(data);
    }

    public ArrayList parseData(JSONObject json) {
        return parseList(json);
    }

    public ArrayList parseList(JSONObject json) {
        // A missing or non-array "list" yields null from optJSONArray, and that value is handed to
        // ParseUtil.
        JSONArray jsonArray = json.optJSONArray("list");

        ArrayList users = new ArrayList();
        ParseUtil.parseList(users, jsonArray, ListItemContactModel.class);

        return users;
    }
}
