/*
 * Fetches the duty-room phone list for ContactDutyListActivity. parseResponse stores the raw
 * answer in SerilizableCache under the API name before parsing. The static parse turns either a
 * fresh or a cached JSON answer into rows, so both paths produce the same list.
 */
package zj.health.zyyy.doctor.activitys.contact.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.SerilizableCache;
import zj.health.zyyy.doctor.activitys.contact.ContactDutyListActivity;
import zj.health.zyyy.doctor.model.ListItemContactModel;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * Loads the duty-room phone book. The answer is cached under the API name, where
 * ContactDutyListActivity looks first, and the rows go to showDutyList.
 */
public class ContactDutySearchTask extends RequestCallBackAdapter<ArrayList> {

    private static final String API = "api.get.duty.room.tel";

    private final AppHttpRequest<ArrayList> request;

    public ContactDutySearchTask(Activity activity, Activity target) {
        super(activity, target);
        request = new AppHttpRequest<ArrayList>(activity, this);
        request.setApiName(API);
    }

    /**
     * The rows (name and number) of an answer, fresh or cached.
     */
    public static ArrayList parse(JSONObject json) {
        // A raw list type; each element is a ListItemContactModel.
        ArrayList list = new ArrayList();
        ParseUtil.parseList(list, json.optJSONArray("list"), ListItemContactModel.class);
        return list;
    }

    @Override
    public ArrayList parseResponse(JSONObject json) {
        // The whole JSON text is stored, not the parsed rows, so the cached copy goes back through
        // parse when it is read.
        SerilizableCache.put(API, json.toString());
        return parse(json);
    }

    /**
     * The target must be a ContactDutyListActivity for the cast to hold.
     */
    @Override
    public void onSuccess(ArrayList list) {
        ((ContactDutyListActivity) getTarget()).showDutyList(list);
    }

    public void request() {
        request.request();
    }
}
