/*
 * Searches drugs by keyword through a paged API and passes each page of DrugClassModel results to
 * a DrugSearchListFragment. The caller sets the keyword and then calls request, which starts from
 * the first page. requestNext continues with the page the AppHttpPageRequest tracks, and hasMore
 * asks that same object. parseResponse reads only the "list" array.
 */
package zj.health.zyyy.doctor.activitys.drug.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.drug.DrugSearchListFragment;
import zj.health.zyyy.doctor.activitys.drug.model.DrugClassModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class DrugSearchListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * The single request instance carries the keyword and the paging position between calls.
     */
    private AppHttpPageRequest request;

    public DrugSearchListTask(Activity activity, Object o) {
        super(activity, o);
        request = new AppHttpPageRequest(activity, this);
        request.setApiName("api.drug.search");
    }

    /**
     * Call before request; the keyword is sent as a request parameter.
     */
    public DrugSearchListTask setKeyword(String key) {
        request.add("keyword", key);
        return this;
    }

    /**
     * Start page 0 and page size -1 are constants returned here. Paging itself is left to the page
     * request.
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
        // The answer comes from the page request's own record of earlier responses.
        return request.hasMore();
    }

    @Override
    public Object parseResponse(JSONObject o) {
        return parseList(o);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast holds because parseList produces this list type.
        showList((ArrayList<DrugClassModel>) result);
    }

    public void showList(ArrayList<DrugClassModel> models) {
        ((DrugSearchListFragment) getTarget()).onLoadFinish(models);
    }

    public ArrayList<DrugClassModel> parseList(JSONObject j) {
        // The search results arrive in the "list" array. Other fields of the response are ignored.
        JSONArray list = j.optJSONArray("list");
        ArrayList<DrugClassModel> mList = new ArrayList<DrugClassModel>();
        // ParseUtil converts each array entry into a DrugClassModel and appends it to mList.
        ParseUtil.parseList(mList, list, DrugClassModel.class);
        return mList;
    }

}
