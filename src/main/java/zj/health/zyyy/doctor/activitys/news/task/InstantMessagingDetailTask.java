/*
 * Loads the whole conversation with one target and hands it to the chat screen. withTarget adds
 * the target to a paged request whose page size is Integer.MAX_VALUE, so one page covers any count
 * of messages. parseResponse turns the reply's "list" array into InstantMessagingModel objects,
 * and onSuccess passes that list to NewsInstantMessagingTalkActivity.
 */
package zj.health.zyyy.doctor.activitys.news.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.news.NewsInstantMessagingTalkActivity;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * 即时消息详情
 */
public class InstantMessagingDetailTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    private AppHttpPageRequest request;

    public InstantMessagingDetailTask(Activity context, Object source) {

        super(context, source);

        request = new AppHttpPageRequest(context, this);
        // 即时消息详情
        request.setApiName("api.contact.single.message.detail.syn");
        // 直接加载全部
        request.setPageSize(Integer.MAX_VALUE);
    }

    /**
     * Call this before request(): it only adds the parameter and sends nothing.
     */
    public InstantMessagingDetailTask withTarget(long target) {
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
     * getTarget() is cast directly, so the task works only when started from
     * NewsInstantMessagingTalkActivity; any other source throws ClassCastException.
     */
    public void showMessages(ArrayList list) {
        ((NewsInstantMessagingTalkActivity) getTarget()).onMessagesLoaded(list);
    }

    @Override
    public Object parseResponse(JSONObject jsonResult) {
        return parseList(jsonResult);
    }

    @Override
    public void onSuccess(Object result) {
        showMessages((ArrayList) result);
    }

    /**
     * The result holds InstantMessagingModel entries. A missing "list" key passes null into
     * ParseUtil.parseList.
     */
    public ArrayList parseList(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList result = new ArrayList();
        ParseUtil.parseList(result, jsonArray, InstantMessagingModel.class);
        return result;

    }

}
