/*
 * Loads a member list from the "api.contact.group.member.list" endpoint and hands it to a
 * GroupListAddActivity. The constructor builds one AppHttpPageRequest with this task as its
 * callback and a page size of Integer.MAX_VALUE. request asks for the first page, requestNext for
 * the following one, and hasMore defers to the request. parseResponse turns the reply's "list"
 * array into ListItemContactModel items, and onSuccess passes them to the target's showUsers.
 */
package zj.health.zyyy.doctor.activitys.contact.group.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.GroupListAddActivity;
import zj.health.zyyy.doctor.model.ListItemContactModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class ContactUserListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Public and not final, so whatever value it holds when a task is constructed is the api name
     * used.
     */
    public static String memberListApi = "api.contact.group.member.list";
    private AppHttpPageRequest request;

    @Override
    public Object parseResponse(JSONObject json) {
        return parseData(json);
    }

    @Override
    public void onSuccess(Object data) {
        showList((ArrayList) data);
    }

    public ContactUserListTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpPageRequest(activity, this);
        request.setApiName(memberListApi);
        request.setPageSize(Integer.MAX_VALUE);
    }

    @Override
    public void request() {
        request.requestFirstPage();
    }

    @Override
    public void requestNext() {
        request.request();
    }

    @Override
    public boolean hasMore() {
        return request.hasMore();
    }

    /**
     * The target given to the constructor must be a GroupListAddActivity, or this cast throws
     * ClassCastException.
     */
    public void showList(ArrayList data) {
        ((GroupListAddActivity) getTarget()).showUsers(data);
    }

    public ArrayList parseData(JSONObject json) {
        return parseList(json);
    }

    public ArrayList parseList(JSONObject json) {
        // optJSONArray returns null when "list" is absent or is not an array, and that value is
        // passed to ParseUtil as is.
        JSONArray jsonArray = json.optJSONArray("list");

        ArrayList users = new ArrayList();
        ParseUtil.parseList(users, jsonArray, ListItemContactModel.class);

        return users;
    }
}
