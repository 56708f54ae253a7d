/*
 * Fetches contact changes since a given time, applies them to the local contact table and
 * announces the change on the event bus. withTime has to be called before request so that the time
 * parameter is set. The page request then hands the response to parseResponse, which runs
 * parseContacts, and the resulting list becomes the data passed to onSuccess.
 */
package zj.health.zyyy.doctor.services.task;

import android.content.Context;

import com.pelvofen.httpclient.adapter.AppContextHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.Events.ContactChangeEvent;
import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.UserUtils;
import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.model.ListItemContactModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class ContactSyncListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppContextHttpPageRequest request;

    public ContactSyncListTask(Context context, Object target) {
        super(target);
        request = new AppContextHttpPageRequest(context, this);
        request.setApiName("api.contact.group.member.list.syn");
        // Asks for the largest possible page so that one page can hold the whole change set;
        // requestNext and hasMore only forward to the pager.
        request.setPageSize(Integer.MAX_VALUE);
    }

    public ContactSyncListTask withTime(long time) {
        request.add("time", time);
        return this;
    }

    @Override
    public Object parseResponse(JSONObject jsonObject) {
        return this.parseContacts(jsonObject);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast holds because parseResponse always returns the ArrayList built by
        // parseContacts.
        postContactChangeEvent((ArrayList<ListItemContactModel>) data);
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
     * The list argument is not put into the event; subscribers receive only an empty
     * ContactChangeEvent.
     */
    public void postContactChangeEvent(ArrayList<ListItemContactModel> listItemContactModelArrayList) {
        BusProvider.getInstance().post(new ContactChangeEvent());
    }

    public ArrayList<ListItemContactModel> parseContacts(JSONObject jsonObject) {
        // listAdd entries are parsed and saved, and listDel entries are deleted for the current
        // login name; optJSONArray gives null when a key is absent.
        final JSONArray jsonArray = jsonObject.optJSONArray("listAdd");
        final JSONArray delJsonArray = jsonObject.optJSONArray("listDel");
        final ArrayList<ListItemContactModel> list = new ArrayList<ListItemContactModel>();
        ParseUtil.parseList(list, jsonArray, ListItemContactModel.class);
        // getTarget() is cast to Context. SyncService passes itself as the target object, which
        // satisfies this.
        ContactDB.saveContacts((Context) getTarget(), list);
        ContactDB.deleteContacts((Context) getTarget(), delJsonArray, UserUtils.getLoginName());
        // The empty flag reflects only this batch's additions. The server's time is stored last,
        // after both database writes, for use as the starting point of the next sync.
        UserUtils.setContactListEmpty(list.isEmpty());
        UserUtils.setContactSyncTime(jsonObject.optLong("time"));
        return list;
    }
}
