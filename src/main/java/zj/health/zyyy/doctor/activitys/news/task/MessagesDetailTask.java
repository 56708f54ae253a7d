/*
 * Fetches one group message with its recipients and shows it on the detail screen. The paged
 * request uses a page size of Integer.MAX_VALUE, so the first page covers every recipient row.
 * parseDetail builds a GroupMessagesModel from the top-level object and joins the accept_name of
 * each "list" entry into acceptNames. onSuccess then passes that model to
 * NewsMessagesDetailActivity.
 */
package zj.health.zyyy.doctor.activitys.news.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.news.NewsMessagesDetailActivity;
import zj.health.zyyy.doctor.activitys.news.model.GroupMessagesModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;

/**
 * 群发消息详情
 */
public class MessagesDetailTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    private AppHttpPageRequest request;

    public MessagesDetailTask(Activity context, Object source) {

        super(context, source);

        request = new AppHttpPageRequest(context, this);
        // 消息详情
        request.setApiName("api.contact.group.message.detail");
        // 直接加载全部
        request.setPageSize(Integer.MAX_VALUE);
    }

    public MessagesDetailTask withTarget(long target) {
        request.add("target", target);
        return this;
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
     * The cast requires the source to be a NewsMessagesDetailActivity; any other target throws
     * ClassCastException.
     */
    public void showGroupMessages(GroupMessagesModel model) {
        ((NewsMessagesDetailActivity) getTarget()).showMessageDetail(model);
    }

    @Override
    public Object parseResponse(JSONObject jsonResult) {
        return parseDetail(jsonResult);
    }

    @Override
    public void onSuccess(Object result) {
        showGroupMessages((GroupMessagesModel) result);
    }

    public GroupMessagesModel parseDetail(JSONObject jsonObject) {
        GroupMessagesModel result = new GroupMessagesModel(jsonObject);

        // Each name is followed by a semicolon, so two entries "A" and "B" give "A;B;", and an
        // absent or empty list gives "".
        String acceptNames = "";
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                acceptNames += jsonArray.optJSONObject(i).optString(
                        "accept_name") + ";";
            }
        }

        // Replaces whatever value the GroupMessagesModel constructor left in acceptNames.
        result.acceptNames = acceptNames;
        return result;
    }

}
