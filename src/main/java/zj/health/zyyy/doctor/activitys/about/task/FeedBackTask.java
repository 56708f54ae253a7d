/*
 * Sends one feedback request with setParams, then request. The outcome goes to the target, which
 * must be a FeedBackActivity, as message 1 on its handler for success and 2 for failure. It
 * implements the list-pager interface only as a single request: there is never a next page.
 */
package zj.health.zyyy.doctor.activitys.about.task;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.about.FeedBackActivity;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;

/**
 * Sends the user's feedback; the screen's handler then shows the success (1) or failure (2) toast.
 */
public class FeedBackTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener<String, String> {

    private AppHttpRequest<String> request;

    public FeedBackTask(Activity activity, Object listener) {
        super(activity, listener);
        // Passing this makes the request call back into parseResponse, onStartRequest and
        // handleMessage here.
        request = new AppHttpRequest<String>(activity, this);
        request.setApiName("api.doctor.feedback");
    }

    /**
     * @param question the feedback text
     * @param name     the name the user gives
     */
    public FeedBackTask setParams(String question, String name) {
        // Must be called before request(), or the parameters are not sent.
        request.add("question", question);
        request.add("name", name);
        return this;
    }

    @Override
    public String parseResponse(JSONObject response) {
        // The msg text is parsed, but onSuccess does not use it.
        return response.optString("msg");
    }

    @Override
    public void onSuccess(String result) {
        ((FeedBackActivity) getTarget()).handler.sendEmptyMessage(1);
    }

    @Override
    public void onRequestCallBack(Message msg) {
        // super goes first so the loading UI closes before any toast.
        super.onRequestCallBack(msg);
        // Any code other than 200 sends 2; 200 continues to onSuccess, which sends 1, so exactly
        // one message is sent per response.
        if (msg.what != 200) {
            ((FeedBackActivity) getTarget()).handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void request() {
        request.request();
    }

    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
