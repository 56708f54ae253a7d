/*
 * Fetches a single drug's details from the drug detail API and flattens them into title and
 * content rows for a DetailFragment. The caller sets the id and then calls request. parseResponse
 * turns the JSON into the row list, and onSuccess passes that list to the target fragment. The
 * paging methods describe one response with nothing more to load, so requestNext does nothing and
 * hasMore is always false.
 */
package zj.health.zyyy.doctor.activitys.drug.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.drug.DetailFragment;
import zj.health.zyyy.doctor.activitys.drug.model.DetailModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;

public class DrugDetailTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    /**
     * A plain request rather than a paged one, because the detail is not split into pages.
     */
    private AppHttpRequest request;

    public DrugDetailTask(Activity activity, Object o) {
        super(activity, o);
        request = new AppHttpRequest(activity, this);
        // Parameters such as the id are added to this same request object later, in setId.
        request.setApiName("api.drug.detail");

    }

    /**
     * Call before request so the id is part of the request.
     */
    public DrugDetailTask setId(long id) {
        request.add("id", id);
        return this;
    }

    // The detail is delivered in a single response, there is no further page.
    @Override
    public void requestNext() {
    }

    /**
     * Start page 0 and page size -1 are fixed values. This task never pages.
     */
    public int getStartPage() {
        return 0;
    }

    public int getPageSize() {
        return -1;
    }

    @Override
    public void request() {
        request.request();
    }

    @Override
    public boolean hasMore() {
        // Always false, so a list driving this task never asks for another page.
        return false;
    }

    @Override
    public Object parseResponse(JSONObject o) {
        return parseDetail(o);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast holds because parseResponse always returns the ArrayList built by parseDetail.
        showList((ArrayList<DetailModel>) result);
    }


    public void showList(ArrayList<DetailModel> list) {
        ((DetailFragment) getTarget()).onLoadFinish(list);
    }

    /**
     * Builds eight sections in a fixed order, from name to precautions. Each section is a title
     * row followed by a content row, so a non-null activity yields 16 rows, with titles at even
     * indexes and contents at odd ones.
     */
    public ArrayList<DetailModel> parseDetail(JSONObject object) {
        JSONObject drug = object.optJSONObject("drug");

        ArrayList<DetailModel> details = new ArrayList<>();
        addSection(R.string.config_drug_name, drug, "common_name", details);
        addSection(R.string.config_drug_class, drug, "forensic_classification", details);
        addSection(R.string.config_drug_component, drug, "component", details);
        addSection(R.string.config_drug_use, drug, "dosage", details);
        addSection(R.string.config_drug_syrg, drug, "indication", details);
        addSection(R.string.config_drug_no, drug, "contraindications", details);
        addSection(R.string.config_drug_response, drug, "adverse_reactions", details);
        addSection(R.string.config_drug_attension, drug, "precautions", details);

        return details;
    }

    // Adds a title row followed by a content row (view type 1).
    private void addSection(int name, JSONObject object, String key, ArrayList<DetailModel> details) {
        // With no activity, no title string can be looked up, so the section is skipped entirely.
        // A null activity therefore gives an empty list.
        if (activity != null) {
            DetailModel model = new DetailModel();
            model.html = activity.getString(name);
            details.add(model);

            model = new DetailModel();
            // Title rows keep the default view type 0 and content rows use 1, so the adapter can
            // lay them out differently.
            model.viewType = 1;
            // org.json's optString returns an empty string for a missing key, so an absent field
            // still produces a content row, just an empty one.
            model.html = object.optString(key);
            details.add(model);
        }
    }


}
