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

/**
 * Pages through drug search results for one keyword.
 */
public class DrugSearchListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;

    public DrugSearchListTask(Activity activity, Object o) {
        super(activity, o);
        request = new AppHttpPageRequest(activity, this);
        request.setApiName("api.drug.search");
    }

    /**
     * Call before startRequest; the keyword is sent as a request parameter.
     */
    public DrugSearchListTask setKeyword(String key) {
        request.add("keyword", key);
        return this;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return -1;
    }

    @Override
    public void startRequest() {
        request.requestFirstPage();
    }

    @Override
    public void loadNextPage() {
        // Continues from the page the request already tracks; startRequest restarts at the first
        // page.
        request.request();
    }

    @Override
    public boolean hasNextPage() {
        return request.hasMore();
    }

    @Override
    public Object parseResponse(JSONObject o) {
        return parseList(o);
    }

    @Override
    public void handleResult(Object result) {
        // The cast holds because parseResponse always returns the list from parseList.
        showList((ArrayList<DrugClassModel>) result);
    }

    public void showList(ArrayList<DrugClassModel> models) {
        ((DrugSearchListFragment) getTarget()).onLoadFinish(models);
    }

    public ArrayList<DrugClassModel> parseList(JSONObject j) {
        // optJSONArray yields null when the response has no list.
        JSONArray list = j.optJSONArray("list");
        ArrayList<DrugClassModel> mList = new ArrayList<DrugClassModel>();
        ParseUtil.parseList(mList, list, DrugClassModel.class);
        return mList;
    }

}
