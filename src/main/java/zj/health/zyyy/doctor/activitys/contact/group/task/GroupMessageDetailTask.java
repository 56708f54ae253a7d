/*
 * Loads the messages for one target from the "api.contact.discussion.message.detail.syn" endpoint
 * and hands them to a GroupMessageActivity. setTargetId adds the id to the single
 * AppHttpPageRequest built in the constructor, then request fetches the first page. When the reply
 * arrives, parseResponse reads its "list" array into InstantMessagingModel items, and onSuccess
 * passes that typed list to showMessages. requestNext and hasMore defer to the same request
 * object.
 */
package zj.health.zyyy.doctor.activitys.contact.group.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.GroupMessageActivity;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class GroupMessageDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest request;
    @Override
    public Object parseResponse(JSONObject json) {
        // Unlike the sibling tasks, this goes straight to parseList with no parseData step, and
        // the result is a typed ArrayList<InstantMessagingModel>.
        return parseList(json);
    }
    @Override
    public void onSuccess(Object data) {
        // The cast is unchecked, but the data always comes from parseResponse above, which builds
        // this exact list type.
        showList((ArrayList<InstantMessagingModel>) data);
    }
    public GroupMessageDetailTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpPageRequest(activity, this);
        request.setApiName("api.contact.discussion.message.detail.syn");
        request.setPageSize(Integer.MAX_VALUE);// load all messages in a single page
    }

    /**
     * The id is sent as "target". Call this before request so the id goes out with the
     * request. It returns this so calls can be chained.
     */
    public GroupMessageDetailTask setTargetId(long id) {
        request.add("target", id);
        return this;
    }

    @Override
    public void request() {
        request.requestFirstPage();
    }

    @Override
    public void requestNext() {
        // Later pages reuse the same request object, so the "target" parameter added by
        // setTargetId goes with them as well.
        request.request();
    }

    @Override
    public boolean hasMore() {
        return request.hasMore();
    }

    /**
     * The target passed to the constructor must be a GroupMessageActivity, or this cast throws
     * ClassCastException.
     */
    public void showList(ArrayList<InstantMessagingModel> data) {
        ((GroupMessageActivity) getTarget()).showMessages(data);
    }

    public ArrayList<InstantMessagingModel> parseList(JSONObject json) {
        // optJSONArray returns null when "list" is missing or is not an array.
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<InstantMessagingModel> messages = new ArrayList<InstantMessagingModel>();
        ParseUtil.parseList(messages, jsonArray, InstantMessagingModel.class);
        return messages;
    }
}
