/*
 * Shows a searchable list of entries parsed by ContactHospitalInTask. The entries come from a
 * cached JSON response when it is present, unexpired and parseable, and from a fresh request
 * otherwise. Both paths end in showHospitals, which builds the adapter once over the shared
 * hospitals list and then refills that list. While resumed, the activity is on the bus, and any
 * String posted there is dialed as a phone number.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.os.Bundle;
import android.widget.ListView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.CustomSearchView;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.SerilizableCache;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactExAdapter;
import zj.health.zyyy.doctor.activitys.contact.task.ContactHospitalInTask;
import zj.health.zyyy.doctor.base.BaseLoadViewFragmentActivity;
import zj.health.zyyy.doctor.util.Utils;

public class ContactHospitalInListActivity extends BaseLoadViewFragmentActivity implements
        CustomSearchView.OnSearchListener {

    ListView listView;

    private ArrayList hospitals;
    private ListItemContactExAdapter adapter;
    private ContactHospitalInTask hospitalTask;

    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._common_listview);

        new HeaderView(this).setTitleResource(R.string.contact_hospital_room);

        searchView = new CustomSearchView(this).setHint(R.string.contact_search_hint)
                .setSearchable(true).setOnSearchListener(this);

        ButterKnife.inject(this);

        // Created before any showHospitals call, because the adapter wraps this exact list.
        hospitals = new ArrayList();
        if( !SerilizableCache.isExpired("api.get.his.center.new") ) {

            // A missing entry, or JSON that fails to parse, falls back to a network request just
            // like an expired entry.
            String json = SerilizableCache.get("api.get.his.center.new");
            if( json == null ) { // 请求
                requestHospitals();
            } else {

                try {
                    showHospitals(ContactHospitalInTask.parseList(new JSONObject(json)));
                } catch (JSONException e) {
                    requestHospitals();
                }
            }
        } else { // 请求
            requestHospitals();
        }
    }

    private void requestHospitals() {

    	hospitalTask = new ContactHospitalInTask(this, this);
    	hospitalTask.request();
    }
    
    @Override
    protected int getLoadViewId() {
        return 2131427588;
    }

    @Override
    protected int getContentViewId() {
        return R.id.listview;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the unregister in onPause, so call only fires while the activity is in
        // front.
        BusProvider.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.unregister(this);
    }

    @Subscribe
    public void call(String number) {
        Utils.callPhone(this, number);
    }

    public void showHospitals(ArrayList items) {
        
        // The adapter and the search filter are set up on the first call only; later calls reuse
        // them.
        if( adapter == null ) {
            adapter = new ListItemContactExAdapter(this, hospitals);
            listView.setAdapter(adapter);
            searchView.setFilter(adapter.getFilter());
        }
        
        // Refilling in place keeps the list object the adapter holds, so refresh shows the new
        // items.
        hospitals.clear();
        hospitals.addAll(items);

        adapter.refresh();
    }

    @Override
    public void onSearch(String content) {

    }

    @Override
    public boolean onSearchTextChange(String content) {
        return true;
    }
}
