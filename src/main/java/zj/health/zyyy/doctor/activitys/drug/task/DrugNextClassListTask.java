/*
 * Loads the drug classes under a chosen class from a paged API and delivers them to a
 * DrugNextClassListFragment. The caller adds the class filter and then calls request, which starts
 * from the first page. requestNext and hasMore follow the page state kept by the
 * AppHttpPageRequest. Parsing also pushes the response's "flag" value to the fragment, so the
 * fragment receives that value as well as the list.
 */
package zj.health.zyyy.doctor.activitys.drug.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.drug.DrugNextClassListFragment;
import zj.health.zyyy.doctor.activitys.drug.model.DrugClassModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class DrugNextClassListTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    /**
     * Keeps the filter parameters and the current page across request and requestNext.
     */
    private AppHttpPageRequest request;

    public DrugNextClassListTask(Activity activity, Object o) {
        super(activity, o);
        request = new AppHttpPageRequest(activity, this);
        request.setApiName("api.drug.second.list");
    }

    /**
     * Call before request; both ids are added as request parameters.
     */
    public DrugNextClassListTask setClassFilter(long classId, long parentId) {
        request.add("class_id", classId);
        request.add("relation_id", parentId);
        return this;
    }

    /**
     * Start page 0 and page size -1 are fixed values returned here. Actual paging goes through the
     * page request object.
     */
    public int getStartPage() {
        return 0;
    }

    public int getPageSize() {
        return -1;
    }

    @Override
    public void request() {
        request.requestFirstPage();
    }

    @Override
    public void requestNext() {
        // Continues from the page the request already tracks; request restarts at the first
        // page.
        request.request();
    }

    @Override
    public boolean hasMore() {
        return request.hasMore();
    }

    @Override
    public Object parseResponse(JSONObject o) {
        return parseList(o);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast matches the list type that parseList returns.
        showList((ArrayList<DrugClassModel>) result);
    }


    public void showList(ArrayList<DrugClassModel> list) {
        ((DrugNextClassListFragment) getTarget()).onLoadFinish(list);
    }

    public ArrayList<DrugClassModel> parseList(JSONObject object) {
        JSONArray array = object.optJSONArray("list");
        // Defaults to -1 when the response has no "flag" value.
        int flag = object.optInt("flag", -1);
        ((DrugNextClassListFragment) getTarget()).setFlag(flag);

        ArrayList<DrugClassModel> list = new ArrayList<>();
        // The entries of the "list" array become DrugClassModel items in the same list that is
        // returned.
        ParseUtil.parseList(list, array, DrugClassModel.class);

        return list;
    }

}
