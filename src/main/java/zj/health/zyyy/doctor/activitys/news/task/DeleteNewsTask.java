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
        request.b("api.contact.message.list.delete");
    }

    /**
     * Returns this, so it can be chained after the constructor. Both values are added to the one
     * request.
     */
    public DeleteNewsTask withTargetAndType(long target, String type) {

        request.a("target", target);
        request.a("type", type);
        return this;
    }

    @Override
    public int b() {
        return -1;
    }

    @Override
    public int c() {
        return -1;
    }

    /**
     * Both page calls go to request.f() and isLastPage is always true, so the delete only ever
     * runs as a single page.
     */
    @Override
    public void requestNextPage() {

        request.f();
    }

    @Override
    public void requestFirstPage() {

        request.f();
    }

    @Override
    public boolean isLastPage() {

        return true;
    }

    /**
     * Dispatches on the runtime type of the source, and a source of any other type gets no
     * callback. NewsFragment reloads its whole list, while the three list activities receive the
     * result string.
     */
    public void refreshSourceList(String result) {
        if (getSource() instanceof NewsFragment) {
            ((NewsFragment) getSource()).refreshList();
        } else if (getSource() instanceof NewsDiscussionGroupListActivity) {
            ((NewsDiscussionGroupListActivity) getSource()).onNewsDeleted(result);
        } else if (getSource() instanceof NewsMessagesListActivity) {
            ((NewsMessagesListActivity) getSource()).onNewsDeleted(result);
        } else if (getSource() instanceof NewsNoticeListActivity) {
            ((NewsNoticeListActivity) getSource()).onNewsDeleted(result);
        }
    }

    @Override
    public Object a(JSONObject jsonResult) {
        return parseResponse(jsonResult);
    }

    @Override
    public void a(Object _obj) {
        refreshSourceList((String) _obj);
    }

    /**
     * Always returns "", so onNewsDeleted receives an empty string whatever the server sent.
     */
    public String parseResponse(JSONObject jsonObject) {
        return "";
    }

}
