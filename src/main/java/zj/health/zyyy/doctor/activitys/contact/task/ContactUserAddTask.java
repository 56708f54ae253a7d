/*
 * Sends the add request for one contact id and, on success, tells whichever of the two calling
 * screens the task was built with; the server's answer is passed on untouched.
 */
package zj.health.zyyy.doctor.activitys.contact.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.ContactDeptDoctorSearchActivity;
import zj.health.zyyy.doctor.activitys.contact.ContactDetailActivity;

/**
 * Adds a doctor to the signed-in user's contacts. On success the detail screen finishes as added;
 * the doctor search screen is told so through onContactAdded.
 */
public class ContactUserAddTask extends RequestCallBackAdapter<Object> {

    private final AppHttpRequest<Object> request;

    /**
     * Kept here because the answer is not parsed, so onSuccess has no other way to know which
     * doctor was added.
     */
    private long contactId;

    public ContactUserAddTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<Object>(activity, this);
        request.setApiName("api.contact.user.add");
    }

    /**
     * Must be called before request(); it returns the task so the calls can be chained.
     */
    public ContactUserAddTask setContactId(long id) {
        request.add("id", id);
        contactId = id;
        return this;
    }

    @Override
    public Object parseResponse(JSONObject json) {
        return json;
    }

    @Override
    public void onSuccess(Object result) {
        // Any target other than the detail screen is cast to the search screen, so the task must
        // be built with one of these two.
        if (getTarget() instanceof ContactDetailActivity) {
            ((ContactDetailActivity) getTarget()).finishAsAdded();
        } else {
            ((ContactDeptDoctorSearchActivity) getTarget()).onContactAdded(contactId);
        }
    }

    public void request() {
        request.request();
    }
}
