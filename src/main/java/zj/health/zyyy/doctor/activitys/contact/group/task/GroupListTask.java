/*
 * Loads the group list from the "api.contact.discussion.list" endpoint and hands it to a
 * GroupListActivity. One AppHttpPageRequest, with this task as its callback and a page size of
 * Integer.MAX_VALUE, carries every call. request starts at the first page, requestNext fetches the
 * next one, and hasMore asks the request. Replies go through parseResponse, which reads the "list"
 * array into ListItemGroupModel items, and onSuccess then passes them to showGroups.
 */
package zj.health.zyyy.doctor.activitys.contact.group.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.GroupListActivity;
import zj.health.zyyy.doctor.model.ListItemGroupModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class GroupListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;

    @Override
    public Object parseResponse(JSONObject json) {
        return parseData(json);
    }

    @Override
    public void onSuccess(Object data) {
        showList((ArrayList) data);
    }

    public GroupListTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpPageRequest(activity, this);
        // This task adds no request parameters of its own; only the api name and the page size are
        // set here.
        request.setApiName("api.contact.discussion.list");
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
     * The target must be a GroupListActivity, or this cast throws ClassCastException.
     */
    public void showList(ArrayList data) {
        ((GroupListActivity) getTarget()).showGroups(data);
    }

    public ArrayList parseData(JSONObject json) {
        return parseList(json);
    }

    public ArrayList parseList(JSONObject json) {
        // A missing or non-array "list" gives null here, which is handed to ParseUtil unchanged.
        JSONArray jsonArray = json.optJSONArray("list");

        ArrayList groups = new ArrayList();
        // ParseUtil fills the groups list in place, and that same list is then returned.
        ParseUtil.parseList(groups, jsonArray, ListItemGroupModel.class);

        return groups;
    }
}
