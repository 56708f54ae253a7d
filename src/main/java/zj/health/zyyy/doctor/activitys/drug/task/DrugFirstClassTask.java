/*
 * Loads the top-level drug classes from a paged API and passes each page, parsed into
 * DrugClassModel items, to a DrugFirstClassListFragment. request starts again from the first page,
 * while requestNext and hasMore rely on the page state that the AppHttpPageRequest keeps between
 * calls. Each response is parsed in parseResponse and then delivered through onSuccess.
 */
package zj.health.zyyy.doctor.activitys.drug.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.drug.DrugFirstClassListFragment;
import zj.health.zyyy.doctor.activitys.drug.model.DrugClassModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class DrugFirstClassTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Owns the paging position. Both request and requestNext go through this one instance, so they
     * share its state.
     */
    private AppHttpPageRequest request;

    public DrugFirstClassTask(Activity activity, Object o) {
        super(activity, o);
        request = new AppHttpPageRequest(activity, this);
        request.setApiName("api.drug.first.list");
    }

    @Override
    public void requestNext() {
        // Continues from the page the request already tracks; request is what begins again at
        // the first page.
        request.request();
    }

    @Override
    public void request() {
        request.requestFirstPage();
    }

    @Override
    public boolean hasMore() {
        // Delegates entirely to the page request, which decides from the responses it has seen.
        return request.hasMore();
    }

    @Override
    public Object parseResponse(JSONObject o) {
        return parseList(o);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast matches what parseList returns.
        showList((ArrayList<DrugClassModel>) result);
    }

    public void showList(ArrayList<DrugClassModel> models) {
        ((DrugFirstClassListFragment) getTarget()).onLoadFinish(models);
    }

    public ArrayList<DrugClassModel> parseList(JSONObject j) {
        // Only the "list" array of the response is used. Every other field is ignored.
        JSONArray list = j.optJSONArray("list");
        ArrayList<DrugClassModel> mList = new ArrayList<DrugClassModel>();
        // ParseUtil fills mList with DrugClassModel objects built from the array's entries.
        ParseUtil.parseList(mList, list, DrugClassModel.class);
        return mList;
    }

}
