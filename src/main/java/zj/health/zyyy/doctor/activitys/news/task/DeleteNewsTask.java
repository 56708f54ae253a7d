/*
 * Sends a delete request for the messages of one target and type, then tells the screen that
 * started it to drop the matching rows. The caller sets the parameters with withTargetAndType
 * before calling request. On success, onSuccess casts the result to String and dispatches on the
 * concrete type of getTarget().
 */
package zj.health.zyyy.doctor.activitys.news.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.news.NewsDiscussionGroupListActivity;
import zj.health.zyyy.doctor.activitys.news.NewsFragment;
import zj.health.zyyy.doctor.activitys.news.NewsMessagesListActivity;
import zj.health.zyyy.doctor.activitys.news.NewsNoticeListActivity;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;

/**
 * 删除消息列表中的消息
 */
public class DeleteNewsTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpRequest request;

    public DeleteNewsTask(Activity context, Object source) {

        super(context, source);

        request = new AppHttpRequest(context, this);
        // 删除
        request.setApiName("api.contact.message.list.delete");
    }

    /**
     * Returns this so the call can be chained between construction and request().
     */
    public DeleteNewsTask withTargetAndType(long target, String type) {

        request.add("target", target);
        request.add("type", type);
        return this;
    }

    @Override
    public int getDialogStyle() {
        return -1;
    }

    @Override
    public int getTipId() {
        return -1;
    }

    /**
     * Both page calls send the one request and hasMore is always false, so the delete only ever
     * runs as a single page.
     */
    @Override
    public void request() {

        request.request();
    }

    @Override
    public void requestNext() {

        request.request();
    }

    @Override
    public boolean hasMore() {

        return false;
    }

    public void refreshSourceList(String result) {
        // The checks run in order and only the first match acts; a target of any other type is
        // left untouched. NewsFragment's deleteItem takes no argument, while the three list
        // screens receive the result string.
        if (getTarget() instanceof NewsFragment) {
            ((NewsFragment) getTarget()).deleteItem();
        } else if (getTarget() instanceof NewsDiscussionGroupListActivity) {
            ((NewsDiscussionGroupListActivity) getTarget()).removeSelectedGroup(result);
        } else if (getTarget() instanceof NewsMessagesListActivity) {
            ((NewsMessagesListActivity) getTarget()).removeSelected(result);
        } else if (getTarget() instanceof NewsNoticeListActivity) {
            ((NewsNoticeListActivity) getTarget()).removeSelected(result);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast holds because parseResponse returns a String.
        refreshSourceList((String) result);
    }

    /**
     * Always returns "", so the remove callback receives an empty string whatever the server sent.
     */
    @Override
    public String parseResponse(JSONObject jsonObject) {
        return "";
    }

}
