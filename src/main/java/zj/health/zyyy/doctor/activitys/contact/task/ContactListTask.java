/*
 * Runs the contact sync as a pager request. The constructor fixes the API name, a single unbounded
 * page and the last stored sync time, and request() sends it. parseResponse writes the changes
 * into ContactDB and moves the stored sync time on, and onSuccess only posts an event so that
 * listeners reread the database. The list it returns holds only the contacts this answer added.
 */
package zj.health.zyyy.doctor.activitys.contact.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.Events;
import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.UserUtils;
import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.model.ListItemContactModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * Loads the contact book for a contact screen (ContactsMainActivity, ContactFragment): the same
 * sync as services.task.ContactSyncListTask, asked from the last sync time. The contacts are
 * stored in ContactDB while parsing; on success a ContactChangeEvent makes the screen read them
 * back. The screen hears of a failure through dismissLoading.
 */
public class ContactListTask extends RequestCallBackAdapter<ArrayList<ListItemContactModel>>
        implements ListPagerRequestListener {

    private final AppHttpPageRequest<ArrayList<ListItemContactModel>> request;

    public ContactListTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest<ArrayList<ListItemContactModel>>(activity, this);
        request.setApiName("api.contact.group.member.list.syn");
        // The whole change set arrives in one page.
        request.setPageSize(Integer.MAX_VALUE);
        // The time is read once, when the task is built, so a task built before another sync
        // finishes still asks from the older time.
        request.add("time", UserUtils.getContactSyncTime());
    }

    @Override
    public ArrayList<ListItemContactModel> parseResponse(JSONObject json) {
        ArrayList<ListItemContactModel> list = new ArrayList<ListItemContactModel>();
        ParseUtil.parseList(list, json.optJSONArray("listAdd"), ListItemContactModel.class);
        ContactDB.saveContacts(activity, list);
        ContactDB.deleteContacts(activity, json.optJSONArray("listDel"), UserUtils.getLoginName());
        // The flag reflects only this answer's additions, not how many contacts are stored.
        UserUtils.setContactListEmpty(list.isEmpty());
        // The sync time is stored last: if saving or deleting throws, it is not moved on and the
        // next sync asks for the same changes again. An answer without "time" stores 0.
        UserUtils.setContactSyncTime(json.optLong("time"));
        return list;
    }

    @Override
    public void onSuccess(ArrayList<ListItemContactModel> list) {
        BusProvider.getInstance().post(new Events.ContactChangeEvent());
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
}
