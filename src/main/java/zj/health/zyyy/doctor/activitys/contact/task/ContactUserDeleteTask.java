/*
 * Sends the delete request for the id given to setContactId and closes the detail screen when the
 * server accepts it.
 */
package zj.health.zyyy.doctor.activitys.contact.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.ContactDetailActivity;

/**
 * Removes a contact from the signed-in user's contacts; on success the detail screen finishes as
 * deleted.
 */
public class ContactUserDeleteTask extends RequestCallBackAdapter<Object> {

    private final AppHttpRequest<Object> request;

    public ContactUserDeleteTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Object>(activity, this);
        request.setApiName("api.contact.user.delete");
    }

    /**
     * Call this before request(); without it the request carries no id.
     */
    public ContactUserDeleteTask setContactId(long id) {
        request.add("id", id);
        return this;
    }

    @Override
    public Object parseResponse(JSONObject json) {
        return json;
    }

    /**
     * The target must be a ContactDetailActivity, or this cast fails.
     */
    @Override
    public void onSuccess(Object result) {
        ((ContactDetailActivity) getTarget()).finishAsDeleted();
    }

    public void request() {
        request.request();
    }
}
