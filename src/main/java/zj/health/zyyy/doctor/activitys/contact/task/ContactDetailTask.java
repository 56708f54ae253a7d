/*
 * Fetches one contact's details for ContactDetailActivity. The caller sets the id with one of the
 * two setters and calls request, and the parsed model reaches showDetail.
 */
package zj.health.zyyy.doctor.activitys.contact.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.ContactDetailActivity;
import zj.health.zyyy.doctor.model.ContactDetailModel;

/**
 * Loads one contact's details ("model") and hands them to ContactDetailActivity.showDetail.
 */
public class ContactDetailTask extends RequestCallBackAdapter<ContactDetailModel> {

    private final AppHttpRequest<ContactDetailModel> request;

    public ContactDetailTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<ContactDetailModel>(activity, this);
        request.setApiName("api.contact.user.detail");
    }

    /**
     * A contact of the stored list, by its contact id.
     */
    public ContactDetailTask setContactId(long contactId) {
        // Sends the id without a type, which is the form used for a contact of the stored list.
        request.add("id", contactId);
        return this;
    }

    /**
     * Any doctor, by id; type tells the server which kind of id it is (1: from the doctor search).
     */
    public ContactDetailTask setParams(long id, int type) {
        request.add("id", id);
        request.add("type", type);
        return this;
    }

    @Override
    public ContactDetailModel parseResponse(JSONObject json) {
        // Only the model object of the answer is read; the rest of the JSON is ignored.
        return new ContactDetailModel(json.optJSONObject("model"));
    }

    /**
     * The target must be a ContactDetailActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onSuccess(ContactDetailModel detail) {
        ((ContactDetailActivity) getTarget()).showDetail(detail);
    }

    public void request() {
        request.request();
    }
}
