/*
 * Implements ListPagerRequestListener over one AppHttpPageRequest. request fetches the first page,
 * requestNext fetches the next one, and hasMore reports whether more remain. Each parsed page goes
 * to the fragment's onLoadFinish. The request field is protected so that the search subclass can
 * change its API name and add a keyword.
 */
package zj.health.zyyy.doctor.activitys.contact.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.ContactUserSearchFragment;
import zj.health.zyyy.doctor.model.ListItemSearchUserModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * Pages through the doctors the signed-in user may know, shown in the doctor search list before
 * any keyword is searched. Each doctor is a row with a state button (view type 1).
 */
public class ContactDeptDoctorMaybeKnowTask extends RequestCallBackAdapter<ArrayList<ListItemSearchUserModel>>
        implements ListPagerRequestListener {

    protected final AppHttpPageRequest<ArrayList<ListItemSearchUserModel>> request;

    public ContactDeptDoctorMaybeKnowTask(Activity activity, ContactUserSearchFragment fragment) {
        super(activity, fragment);
        request = new AppHttpPageRequest<ArrayList<ListItemSearchUserModel>>(activity, this);
        request.setApiName("api.contact.dept.doctor.maybe.know");
    }

    @Override
    public ArrayList<ListItemSearchUserModel> parseResponse(JSONObject json) {
        ArrayList<ListItemSearchUserModel> list = new ArrayList<ListItemSearchUserModel>();
        ParseUtil.parseList(list, json.optJSONArray("list"), ListItemSearchUserModel.class);
        for (ListItemSearchUserModel model : list) {
            // Every row is forced to view type 1, the row with a state button, whatever the answer
            // holds.
            model.viewType = 1;
        }
        return list;
    }

    /**
     * Runs once for each page, so the fragment receives one page's rows at a time.
     */
    @Override
    public void onSuccess(ArrayList<ListItemSearchUserModel> list) {
        ((ContactUserSearchFragment) getTarget()).onLoadFinish(list);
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
