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
        request.b("api.contact.single.message.detail.syn");
        // 直接加载全部
        request.a(Integer.MAX_VALUE);
    }

    /**
     * Returns this for chaining. The target is added to the request used by both page calls.
     */
    public InstantMessagingDetailTask withTarget(long target) {
        request.a("target", target);
        return this;
    }

    @Override
    public void requestNextPage() {

        request.j();
    }

    @Override
    public void requestFirstPage() {

        request.f();
    }

    @Override
    public boolean isLastPage() {

        return request.i();
    }

    /**
     * The source must be a NewsInstantMessagingTalkActivity, otherwise the cast throws
     * ClassCastException.
     */
    public void showMessages(ArrayList list) {
        ((NewsInstantMessagingTalkActivity) getSource()).onMessagesLoaded(list);
    }

    @Override
    public Object a(JSONObject jsonResult) {
        return parseList(jsonResult);
    }

    @Override
    public void a(Object _obj) {
        showMessages((ArrayList) _obj);
    }

    /**
     * The result holds InstantMessagingModel entries. A missing "list" key passes null into
     * ParseUtil.parseArray.
     */
    public ArrayList parseList(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList result = new ArrayList();
        ParseUtil.parseArray(result, jsonArray, InstantMessagingModel.class);
        return result;

    }

}
